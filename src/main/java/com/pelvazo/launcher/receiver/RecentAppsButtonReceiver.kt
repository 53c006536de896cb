/*
 * Listens for ACTION_CLOSE_SYSTEM_DIALOGS broadcasts and, when the reason extra is "recentapps",
 * logs the press and asks RecentAppsManager to close the recent dialog using the receiving
 * context.
 */
package com.pelvazo.launcher.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import com.pelvazo.launcher.manager.RecentAppsManager
import com.pelvazo.launcher.utils.TAG
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RecentAppsButtonReceiver : Hilt_RecentAppsButtonReceiver() {

    @Inject
    lateinit var recentAppsManager: RecentAppsManager

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Kotlin's equals on a nullable string returns false for a null action.
        if (intent.action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, ignoreCase = false)) {
            val reason = intent.getStringExtra("reason")
            if (reason != null) {
                // Only "recentapps" leads to any action; a null reason, "homekey" or any other
                // value passes through without effect.
                if(reason != "homekey"){
                    if (reason == "recentapps"){
                        Log.i(TAG, "Recent apps button clicked")
                        recentAppsManager.closeRecentDialog(context)
                    }
                }
            }
        }
    }

}
