/*
 * Switches GPS on or off through the remote executor that MdmExecutorProvider binds, each call
 * running in its own background coroutine so callers never wait for the binding.
 */
package com.pelvazo.launcher.manager

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class GPSManager @Inject constructor(
    private var mdmExecutorProvider: MdmExecutorProvider,
    private val repository: LockdownSettingsRepository
) {
    /**
     * Fire-and-forget: returns at once, and any bind timeout surfaces only inside the launched
     * coroutine.
     */
    fun enableGPS(isEnabled: Boolean) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            mdmExecutorProvider.getInstance().setGpsEnabled(isEnabled)
        }
    }
    
    fun enableGPSByReceiver() {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val settings = repository.lockdownSettings.first()
            // Only the first stored settings entry is consulted, and this path can turn GPS on but
            // never off.
            if (!settings.isNullOrEmpty() && settings[0].enableGPSAlways) {
                mdmExecutorProvider.getInstance().setGpsEnabled(true)
            }
        }
    }
}
