/*
 * Supports the home screen. It exposes the stored app list, removes apps by package name, enrolls
 * the device with its IMEI and PIN, and stores or checks the resulting token. The login result
 * arrives through a LiveData of Resource, so a caller observes it and then passes the returned
 * token to saveToken.
 */
package com.pelvazo.launcher.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.pelvazo.launcher.data.db.entity.App
import com.pelvazo.launcher.data.model.EnrollmentRequest
import com.pelvazo.launcher.data.model.Token
import com.pelvazo.launcher.data.remote.Resource
import com.pelvazo.launcher.data.repo.AppsRepository
import com.pelvazo.launcher.data.repo.LoginRepository
import com.pelvazo.launcher.data.repo.TokenRepository
import com.pelvazo.launcher.utils.ErrorConverter

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val appsRepository: AppsRepository,
    private val loginRepository: LoginRepository,
    private val tokenRepository: TokenRepository
) : ViewModel() {

    val apps: LiveData<List<App>> = appsRepository.apps.asLiveData()

    fun deleteApp(packageName: String) {
        viewModelScope.launch {
            appsRepository.deleteAppByPackageName(packageName)
        }
    }

    /**
     * The request starts on the IO dispatcher when the returned LiveData is observed. Every
     * Throwable, including network failures, becomes an error Resource through ErrorConverter.
     */
    fun login(imei: String, pin: String): LiveData<Resource<Any>> = liveData(Dispatchers.IO) {
        try {
            val request = EnrollmentRequest(imei, pin)
            val response = loginRepository.login(request)
            emit(Resource.success(data = response))
        } catch (exception: Throwable) {
            val error = ErrorConverter(exception).getErrorResponse()
            emit(Resource.error(data = error))
        }
    }

    /**
     * The parameters come as pin then token, but Token is constructed with token first and pin
     * second.
     */
    fun saveToken(pin: String, token: String) {
        val tokenEntity = Token(token, pin)
        tokenRepository.saveToken(tokenEntity)
    }

    /**
     * This returns true when the repository holds no stored token.
     */
    fun isTokenNull(): Boolean{
        return tokenRepository.getToken() == null
    }
}
