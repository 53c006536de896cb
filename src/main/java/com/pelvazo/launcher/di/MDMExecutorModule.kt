package com.pelvazo.launcher.di

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import com.pelvazo.agent.IMdmExecutor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

@Module
@InstallIn(SingletonComponent::class)
class MDMExecutorModule {


    /**
     * Not scoped, so each injection binds the agent service again and blocks the calling thread
     * until the connection arrives; it throws when the agent service can't be bound.
     */
    @Provides
    fun provideMdmExecutor(
        @ApplicationContext context: Context
    ): IMdmExecutor = runBlocking {

        // Matched by action name and restricted to the package of the IMdmExecutor class, since
        // bindService rejects implicit intents on Android 5.0 and later.
        val serviceIntent = Intent("MdmExecutor")
        val executorPackage = IMdmExecutor::class.java.`package`

        // Blocks until the agent service is bound
        return@runBlocking suspendCancellableCoroutine<IMdmExecutor> { continuation ->
            if (executorPackage != null) {
                serviceIntent.setPackage(executorPackage.name)
                val connection = object : ServiceConnection {
                    override fun onServiceConnected(
                        componentName: ComponentName?,
                        iBinder: IBinder?
                    ) {
                        // asInterface wraps the remote binder in a proxy, or returns the local
                        // object when the service runs in the same process. A reconnect after
                        // the agent's process died calls this again, when nobody waits.
                        if (continuation.isActive) continuation.resume(
                            IMdmExecutor.Stub.asInterface(iBinder)
                        )
                    }

                    override fun onServiceDisconnected(componentName: ComponentName?) = Unit
                }
                // From Android 10 the connection arrives on an IO thread, so a caller blocked on
                // the main thread does not wait for itself; before it, only on the main thread.
                val bound = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    context.bindService(serviceIntent, Context.BIND_AUTO_CREATE, Dispatchers.IO.asExecutor(), connection)
                } else {
                    context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
                }
                if (!bound) continuation.resumeWithException(IllegalStateException("MdmExecutor service not found"))
            }
        }
    }

}
