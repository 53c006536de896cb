/*
 * Watches NFC adapter state broadcasts and, when the adapter reports STATE_OFF, calls
 * NFCManager.enableNfcByReceiver; turning-on, on and turning-off states cause nothing.
 */
package com.pelvazo.launcher.receiver

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import com.pelvazo.launcher.manager.NFCManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NfcStateReceiver : Hilt_NfcStateReceiver() {

    @Inject
    lateinit var nfcManager: NFCManager

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            NfcAdapter.ACTION_ADAPTER_STATE_CHANGED -> {
                // A broadcast without the state extra defaults to STATE_OFF, so it also triggers
                // the call.
                val state = intent.getIntExtra(
                    NfcAdapter.EXTRA_ADAPTER_STATE,
                    NfcAdapter.STATE_OFF
                )
                if (state == NfcAdapter.STATE_OFF) {
                    nfcManager.enableNfcByReceiver()
                }
            }
        }
    }

}
