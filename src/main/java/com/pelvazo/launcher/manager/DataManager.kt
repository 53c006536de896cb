/*
 * Switches mobile data through the executor from MdmExecutorProvider. The work runs in
 * fire-and-forget IO coroutines, as in AirplaneModeManager.
 */
package com.pelvazo.launcher.manager

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DataManager @Inject constructor(
    private var mdmExecutorProvider: MdmExecutorProvider,
    private val repository: LockdownSettingsRepository,
) {
    fun enableData(isEnabled: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // The two branches pass the same second argument and differ only in the flag, so the
            // call is the same as passing isEnabled directly.
            if (!isEnabled) {
                mdmExecutorProvider.getInstance().setDataEnabled(false, "first")
            } else {
                mdmExecutorProvider.getInstance().setDataEnabled(true, "first")
            }
        }
    }

    fun enableDataByReceiver() {
        CoroutineScope(Dispatchers.IO).launch {
            // The call reads one snapshot of the settings. Data is switched on only when the first
            // entry has enableDataAlways set, and an empty list does nothing.
            repository.lockdownSettings.first().let { lockdownSettings ->
                if (lockdownSettings.isNotEmpty()) {
                    if (lockdownSettings[0].enableDataAlways)
                        mdmExecutorProvider.getInstance().setDataEnabled(true, "first")
                }
            }
        }
    }
}
