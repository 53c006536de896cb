/*
 * Reacts to connectivity broadcasts by calling DataManager.enableDataByReceiver; every other
 * action is ignored.
 */
package com.pelvazo.launcher.receiver

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.pelvazo.launcher.manager.DataManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DataStateReceiver : Hilt_DataStateReceiver() {

    @Inject
    lateinit var dataManager: DataManager

    override fun onReceive(context: Context, intent: Intent) {
        // The base onReceive injects dataManager, so it must run before the field is read.
        super.onReceive(context, intent)
        when (intent.action) {
            ConnectivityManager.CONNECTIVITY_ACTION -> dataManager.enableDataByReceiver()
        }
    }
}
