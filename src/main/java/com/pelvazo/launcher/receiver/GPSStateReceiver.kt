/*
 * Calls GPSManager.enableGPSByReceiver when location providers change; other actions do nothing.
 */
package com.pelvazo.launcher.receiver

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.pelvazo.launcher.manager.GPSManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GPSStateReceiver : Hilt_GPSStateReceiver() {

    @Inject
    lateinit var gpsManager: GPSManager

    override fun onReceive(context: Context, intent: Intent) {
        // Injection happens in the base onReceive, so gpsManager is only set after this call.
        super.onReceive(context, intent)
        when (intent.action) {
            LocationManager.PROVIDERS_CHANGED_ACTION -> gpsManager.enableGPSByReceiver()
        }
    }
}
