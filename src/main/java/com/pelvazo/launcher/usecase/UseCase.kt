/*
 * Base for use cases that keeps errors inside a Result. Subclasses implement execute. Callers use
 * invoke, which passes execute's Result through, logs a failure's exception under the "UseCase"
 * tag, and converts anything execute throws into Result.failure.
 */
package com.pelvazo.launcher.usecase

import android.os.RemoteException
import android.util.Log

/** Use case base class.
 *
 *  Wrap all operations in Result to prevent crash
 **/
abstract class UseCase<P, R> {

    @Throws(RemoteException::class)
    abstract suspend fun execute(param: P): Result<R>

    /**
     * As an operator, a use case can be called like a function, for example useCase(param).
     */
    suspend operator fun invoke(param: P): Result<R> {
        return try {
            val result = execute(param)
            try {
                if (result.isFailure) {
                    val error = result.exceptionOrNull()
                    Log.e("UseCase", "${error.toString()}")
                }
                result
            } catch (e: Throwable) {
                Log.e("UseCase", e.toString())
                Result.failure(e)
            }
        } catch (e: Throwable) {
            Log.e("UseCase", e.toString())
            Result.failure(e)
        }
    }
}
