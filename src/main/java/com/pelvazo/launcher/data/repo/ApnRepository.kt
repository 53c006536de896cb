/*
 * Writes an APN setting through the device-management executor from the provider. The work runs in
 * a background IO coroutine, so the caller returns at once.
 */
package com.pelvazo.launcher.data.repo

import com.pelvazo.launcher.manager.MdmExecutorProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApnRepository @Inject constructor(private val mdmExecutorProvider: MdmExecutorProvider) {

    fun writeApnSetting(apn: String, apnName: String) {
        CoroutineScope(Dispatchers.IO).launch {
            mdmExecutorProvider.getInstance().writeApn(apn, apnName)
        }
    }
}
