/*
 * Listens for airplane-mode change broadcasts and, when the global setting reports the mode as
 * switched on, calls the injected AirplaneModeManager's disableAirplaneByReceiver; a switch to off
 * is ignored.
 */
package com.pelvazo.launcher.receiver

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.pelvazo.launcher.manager.AirplaneModeManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AirplaneModeReceiver : Hilt_AirplaneModeReceiver() {

    @Inject
    lateinit var airplaneModeManager: AirplaneModeManager

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when(intent.action) {
            // A missing setting defaults to 0, which counts as off, so nothing is called.
            Intent.ACTION_AIRPLANE_MODE_CHANGED -> if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) airplaneModeManager.disableAirplaneByReceiver()
        }
    }

}
