package com.pelvazo.launcher.di

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.pelvazo.agent.IMdmExecutor
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking

@Module
class MDMExecutorModule {


    /**
     * Not scoped, so each injection binds the agent service again and blocks the calling thread
     * until the connection arrives.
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
        return@runBlocking suspendCoroutine<IMdmExecutor> { continuation ->
            if (executorPackage != null) {
                serviceIntent.setPackage(executorPackage.name)
                context.bindService(
                    serviceIntent,
                    object : ServiceConnection {
                        override fun onServiceConnected(
                            componentName: ComponentName?,
                            iBinder: IBinder?
                        ) {
                            // asInterface wraps the remote binder in a proxy, or returns the local
                            // object when the service runs in the same process.
                            continuation.resume(
                                IMdmExecutor.Stub.asInterface(iBinder)
                            )
                        }

                        override fun onServiceDisconnected(componentName: ComponentName?) = Unit
                    },
                    Context.BIND_AUTO_CREATE
                )
            }
        }
    }

}
