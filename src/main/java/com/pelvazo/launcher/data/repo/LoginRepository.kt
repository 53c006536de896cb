/*
 * Runs device enrollment and launcher PIN lookups through ApiService on the IO dispatcher, so the
 * network work runs off the caller's thread.
 */
package com.pelvazo.launcher.data.repo

import com.pelvazo.launcher.data.model.ApiResponse
import com.pelvazo.launcher.data.model.EnrollmentRequest
import com.pelvazo.launcher.data.model.EnrollmentResponse
import com.pelvazo.launcher.data.remote.ApiService
import com.pelvazo.launcher.data.remote.Resource
import com.pelvazo.launcher.utils.ErrorConverter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRepository @Inject constructor(
    private var apiService: ApiService
) {

    /**
     * Returns the service's response as it is; any exception the call throws reaches the caller
     * unwrapped.
     */
    suspend fun login(request: EnrollmentRequest): ApiResponse<EnrollmentResponse> =
        withContext(Dispatchers.IO) {
            apiService.enrollDevice(request)
        }

    suspend fun getLauncherPin(imei: String) = withContext(Dispatchers.IO) {
        // Any thrown failure is turned into Resource.error built by ErrorConverter, so the caller
        // checks the Resource state instead of catching.
        try {
            Resource.success(apiService.getLauncherPin(imei))
        } catch (throwable: Throwable) {
            val error = ErrorConverter(throwable).getErrorResponse()
            Resource.error(error)
        }
    }
}
