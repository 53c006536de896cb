/*
 * Shares one bound executor service across the app and hands callers its interface once the
 * connection is up. getInstance starts a bind when nothing is connected, then suspends until the
 * connection callback publishes the interface into the state flow. Any callback reporting loss or
 * no binding resets that flow to null, so the next getInstance call binds again.
 */
package com.pelvazo.launcher.manager

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.pelvazo.agent.IMdmExecutor
import com.pelvazo.launcher.utils.TAG
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class MdmExecutorProvider @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Written from the ServiceConnection callbacks and awaited by getInstance; null means not
     * connected.
     */
    private val mdmExecutorInstance = MutableStateFlow<IMdmExecutor?>(null)
    
    private val mutex = Mutex() // To safely manage access to the state

    /** The last connection bound, unbound before the next bind so bindings don't pile up. */
    private var boundConnection: ServiceConnection? = null

    /**
     * The lock is held across the whole wait, so concurrent callers queue behind one bind rather
     * than starting several. If no connection arrives within 3 seconds, withTimeout throws and the
     * caller gets no instance.
     */
    suspend fun getInstance(): IMdmExecutor = mutex.withLock {
        withTimeout(3.toDuration(DurationUnit.SECONDS)) {
            // Check if already initialized, otherwise bind the service
            if (mdmExecutorInstance.value == null) {
                bindExecutorService()
            }

            // Wait until mdmExecutorInstance.value is not null

            return@withTimeout mdmExecutorInstance.first { it != null }
                ?: throw IllegalStateException("MdmExecutor instance is null")
        }
    }

    private fun bindExecutorService() {
        Log.d(TAG, "bindExecutorService")
        // The target package is derived from the Java package of the executor interface, paired
        // with the action "MdmExecutor".
        val packageName = IMdmExecutor::class.java.`package`?.name
        val intent = Intent("MdmExecutor")
        intent.setPackage(packageName)
        val serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                Log.d(TAG, "Connected to Pelvazo MDM agent")
                mdmExecutorInstance.update { IMdmExecutor.Stub.asInterface(service) } // Set the value
            }

            // Clearing here, on binding death and on a null binding makes the next getInstance
            // call rebind.
            override fun onServiceDisconnected(name: ComponentName?) {
                mdmExecutorInstance.update { null }
            }
            override fun onBindingDied(name: ComponentName?) {
                mdmExecutorInstance.update { null }
            }

            override fun onNullBinding(name: ComponentName?) {
                mdmExecutorInstance.update { null }
            }
        }
        // Runs before the new connection is stored, so only one connection stays registered.
        boundConnection?.let { context.unbindService(it) }
        boundConnection = serviceConnection
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }
}
