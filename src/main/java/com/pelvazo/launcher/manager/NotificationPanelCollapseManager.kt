/*
 * Keeps the system notification panel shut while the host window has lost focus and is not paused.
 * start records the focus and pause flags and, on lost focus, posts a runnable to the main looper
 * that calls StatusBarManager.collapsePanels by reflection and then reposts itself every 10 ms.
 * Each pass re-checks both flags, so start(true) or pause ends the loop, and pause also clears
 * anything still queued. Each start(false) call posts a further chain, so several chains can run
 * at once until pause removes them.
 */
package com.pelvazo.launcher.manager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class NotificationPanelCollapseManager(private val context: Context) {
    /**
     * Created on the first collapse request and then reused. pause empties its queue but keeps the
     * instance.
     */
    private var collapseNotificationHandler: Handler? = null
    private var isPaused: Boolean = false
    private var currentFocus: Boolean = true

    /**
     * isPaused defaults to false, so a bare start(false) made after pause begins collapsing again.
     */
    fun start(hasFocus: Boolean, isPaused: Boolean = false) {
        this.currentFocus = hasFocus
        this.isPaused = isPaused
        if (!hasFocus) {
            collapseNotificationPanel()
        }
    }

    fun pause() {
        this.isPaused = true
        this.currentFocus = false
        collapseNotificationHandler?.removeCallbacksAndMessages(null)
    }

    private fun collapseNotificationPanel() {
        if (collapseNotificationHandler == null) {
            collapseNotificationHandler = Handler(Looper.getMainLooper())
        }

        // Both flags are checked here and again inside run, so a flag changed between posts stops
        // the chain at its next pass.
        if (!currentFocus && !isPaused) {
            collapseNotificationHandler?.postDelayed(object : Runnable {
                @SuppressLint("WrongConstant")
                override fun run() {
                    // The status bar system service object is the receiver for the reflected
                    // collapsePanels call.
                    val statusBarService = context.getSystemService("statusbar")
                    var statusbarManager: Class<*>? = null
                    var collapse: Method? = null

                    try {
                        statusbarManager = Class.forName("android.app.StatusBarManager")
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }

                    try {
                        collapse = statusbarManager!!.getMethod("collapsePanels")
                    } catch (e: NoSuchMethodException) {
                        e.printStackTrace()
                    }

                    // If the method lookup failed, collapse is null and the invoke below is
                    // skipped. Reflection errors are only printed, and the repost still happens.
                    collapse?.isAccessible = true
                    try {
                        collapse?.invoke(statusBarService)
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                    }

                    // The runnable reschedules itself with this, giving a 10 ms polling loop that
                    // runs until focus returns or pause is called.
                    if (!currentFocus && !isPaused) {
                        collapseNotificationHandler?.postDelayed(this, 10)
                    }
                }
            }, 10)
        }
    }
}
