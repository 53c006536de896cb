/*
 * Application entry point that starts the injected socket client on a background coroutine at
 * process start, and cancels that coroutine scope on termination.
 */
package com.pelvazo.launcher

import android.app.Application
import com.pelvazo.launcher.utils.SocketClient
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@HiltAndroidApp
class PelvazoLauncherApplication : Hilt_PelvazoLauncherApplication() {

    @Inject
    lateinit var socketClient: SocketClient

    /**
     * SupervisorJob lets one child coroutine fail without cancelling the scope.
     */
    private val job by lazy {
        SupervisorJob()
    }

    private val scope by lazy {
        CoroutineScope(job + Dispatchers.IO)
    }

    override fun onCreate() {
        // Hilt injects socketClient inside this call, so start() has to come after it.
        super.onCreate()
        scope.launch {
            try {
                socketClient.start()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        scope.cancel()
    }
}
