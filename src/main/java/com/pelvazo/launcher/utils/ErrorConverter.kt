/*
 * Turns a failure from a remote call into an ApiResponseError. Network IOExceptions and any other
 * throwable are logged and become a single error with code "0" and a fixed message. HttpExceptions
 * instead have their error body parsed as ApiResponseError with Moshi, and a parse failure yields
 * an error carrying the exception's message.
 */
package com.pelvazo.launcher.utils

import android.util.Log
import com.pelvazo.launcher.data.remote.ApiResponseError
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import retrofit2.HttpException

class ErrorConverter constructor(val throwable: Throwable) {

    fun getErrorResponse(): ApiResponseError? {
        val errorConverter: ApiResponseError?
        return if (throwable is IOException) {
            Log.e(getTAG(), throwable.message.toString())
            errorConverter = ApiResponseError(null, listOf(ApiResponseError.Error("0", "Network Error")))
            errorConverter
        } else if (throwable is HttpException) {
            try {
                // Returns null, not a fallback error, when there is no response or no error body.
                val errorBody = throwable.response()?.errorBody()?.source() ?: return null
                val moshi = Moshi.Builder()
                    .addLast(KotlinJsonAdapterFactory())
                    .build()
                // The body's source is read directly, so this consumes the error body.
                moshi.adapter(ApiResponseError::class.java).fromJson(errorBody)
            } catch (ex: Exception){
                errorConverter = ApiResponseError(null, listOf(ApiResponseError.Error("0", ex.message.toString())))
                errorConverter
            }
        } else {
            Log.e(getTAG(), throwable.message.toString())
            errorConverter = ApiResponseError(null, listOf(ApiResponseError.Error("0", "Unknown Error")))
            errorConverter
        }
    }

}
