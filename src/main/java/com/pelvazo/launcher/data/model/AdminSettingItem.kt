/*
 * Mutable holder for one admin settings entry, whose label, description, icon and action string
 * are all optional.
 */
package com.pelvazo.launcher.data.model

import android.graphics.drawable.Drawable

data class AdminSettingItem(
    var label: String? = null,
    var description: String? = null,
    var icon: Drawable? = null,
    var action: String? = null
)
