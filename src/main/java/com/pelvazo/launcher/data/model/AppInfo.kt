/*
 * Mutable record of an app's label, package name and icon, plus a delete flag that starts false.
 */
package com.pelvazo.launcher.data.model

import android.graphics.drawable.Drawable

class AppInfo {
    var label: CharSequence? = null
    var packageName: CharSequence? = null
    var icon : Drawable? = null
    var delete: Boolean = false
}
