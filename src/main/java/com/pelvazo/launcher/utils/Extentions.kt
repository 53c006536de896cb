/*
 * Small extensions shared across the app: a LiveData observer that fires once, a toggle for
 * letting the window draw past its bounds, and a logging tag taken from the receiver's class name.
 */
package com.pelvazo.launcher.utils

import android.app.Activity
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // Removing itself after the first delivery means later values are ignored.
            removeObserver(this)
        }
    })
}

fun Activity.makeStatusBarTransparent(on: Boolean) {
    if (on)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    else
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
}

fun Any.getTAG(): String {
    val tag: String = this::class.java.simpleName
    return if (tag.length > 23) tag.substring(0, 23) else tag
}

/**
 * Renames the JVM getter so it does not clash with the getTAG() function above, which compiles to
 * the same signature.
 */
@get:JvmName("tag")
val Any.TAG: String
    get() = getTAG()
