/*
 * Writes the system auto-rotate setting (ACCELEROMETER_ROTATION) from IO coroutines. The value
 * comes either straight from a caller's flag or from the first stored lockdown settings row.
 * Settings.System writes need the write-settings permission.
 */
package com.pelvazo.launcher.manager

import android.content.Context
import android.provider.Settings
import com.pelvazo.launcher.data.repo.LockdownSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class RotationManager @Inject constructor(
    val context: Context,
    private val repository: LockdownSettingsRepository
) {
    /**
     * true writes 1 (auto-rotate on) and false writes 0. Each call launches its own coroutine, so
     * two quick calls are not ordered against each other.
     */
    fun enableRotation(isEnabled: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {

            if (isEnabled) {
                Settings.System.putInt(
                    context.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION,
                    1
                )
            } else {
                Settings.System.putInt(
                    context.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION,
                    0
                )
            }
        }
    }

    /**
     * When the first row's enableRotation is true, this writes 0, turning auto-rotate off. When
     * that flag is false or there are no rows, the setting is left unchanged.
     */
    fun enableRotationByReceiver(){
        CoroutineScope(Dispatchers.IO).launch {
            val setting = repository.lockdownSettings.first()
            if (setting.isNotEmpty()) {
                if (setting[0].enableRotation) {
                    Settings.System.putInt(
                        context.contentResolver,
                        Settings.System.ACCELEROMETER_ROTATION,
                        0
                    )
                }

            }

        }
    }

}
