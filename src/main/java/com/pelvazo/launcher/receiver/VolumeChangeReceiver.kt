/*
 * Reapplies the volume range through VolumeRangeManager.setVolumeRange whenever a volume-change
 * broadcast arrives; other actions fall through the when untouched.
 */
package com.pelvazo.launcher.receiver

import android.content.Context
import android.content.Intent
import com.pelvazo.launcher.manager.VolumeRangeManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VolumeChangeReceiver : Hilt_VolumeChangeReceiver() {

    @Inject
    lateinit var volumeRangeManager: VolumeRangeManager

    override fun onReceive(context: Context, intent: Intent) {
        // Runs injection first, because volumeRangeManager is unset until then.
        super.onReceive(context, intent)
        when (intent.action) {
            "android.media.VOLUME_CHANGED_ACTION" -> volumeRangeManager.setVolumeRange()
        }
    }
}
