/*
 * Turns airplane mode on or off through the executor that MdmExecutorProvider returns. Each call
 * starts an IO coroutine in a new, unowned scope, so it returns at once and no caller's lifecycle
 * can cancel it.
 */
package com.pelvazo.launcher.manager

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AirplaneModeManager @Inject constructor(
    private var mdmExecutorProvider: MdmExecutorProvider,
    private val repository: LockdownSettingsRepository,
) {
    fun enableAirplaneMode(isEnabled: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            mdmExecutorProvider.getInstance().setAirplaneModeEnabled(isEnabled)
        }
    }

    fun disableAirplaneByReceiver() {
        CoroutineScope(Dispatchers.IO).launch {
            // The call takes only the current snapshot of the lockdown settings and reads only the
            // first entry. An empty list changes nothing.
            repository.lockdownSettings.first().let { lockdownSettings ->
                if (lockdownSettings.isNotEmpty()) {
                    if (lockdownSettings[0].enableAirplaneMode)
                        mdmExecutorProvider.getInstance().setAirplaneModeEnabled(false)
                }
            }
        }
    }
}
