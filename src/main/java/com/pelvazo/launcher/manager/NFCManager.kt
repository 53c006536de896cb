/*
 * Sets NFC on or off through the executor obtained from MdmExecutorProvider, launching a separate
 * IO coroutine per call so callers return immediately. The receiver path reads the stored lockdown
 * settings first and forces NFC on only when their flag asks for it.
 */
package com.pelvazo.launcher.manager

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class NFCManager @Inject constructor(
    private var mdmExecutorProvider: MdmExecutorProvider,
    private val repository: LockdownSettingsRepository
) {
    /**
     * A failure or timeout while binding stays inside the launched coroutine.
     */
    fun enableNfc(isEnabled: Boolean) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            mdmExecutorProvider.getInstance().setNfcEnabled(isEnabled)
        }
    }
    fun enableNfcByReceiver() {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // Takes only the current settings snapshot; an empty or null list leaves NFC
            // untouched.
            val settings = repository.lockdownSettings.first()
            if (!settings.isNullOrEmpty()){
                val lockDownSettings = settings[0]
                if (lockDownSettings.enableNFCAlways) {
                    mdmExecutorProvider.getInstance().setNfcEnabled(true)
                }
            }
        }
    }
}
