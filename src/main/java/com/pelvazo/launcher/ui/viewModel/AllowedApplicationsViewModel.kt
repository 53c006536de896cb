/*
 * Backs the allowed-applications screen. apps mirrors the repository's app stream, and selectedApp
 * holds the app the user picked. Local updates run in viewModelScope, while server updates return
 * a LiveData for each call that reports success or error.
 */
package com.pelvazo.launcher.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.pelvazo.launcher.data.db.entity.App
import com.pelvazo.launcher.data.model.request.AppRequest
import com.pelvazo.launcher.data.remote.Resource
import com.pelvazo.launcher.data.repo.AppsRepository
import com.pelvazo.launcher.utils.ErrorConverter

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllowedApplicationsViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val appsRepository: AppsRepository
) : ViewModel() {

    private val savedStateHandle = state

    val apps: LiveData<List<App>> = appsRepository.apps.asLiveData()

    var selectedApp: MutableLiveData<App> = MutableLiveData()

    fun setSelectedApp(value: App) {
        selectedApp.value = value
    }

    /**
     * The update is cancelled if the ViewModel is cleared before it finishes, and nothing is
     * reported back to the caller.
     */
    fun updateApp(app: App) {
        viewModelScope.launch {
            appsRepository.updateApp(app)
        }
    }

    /**
     * Each call returns a new LiveData whose request runs on the IO dispatcher once observed. Any
     * Throwable is turned by ErrorConverter into an error Resource instead of propagating.
     */
    fun updateRemoteApp(request: AppRequest): LiveData<Resource<Any>> = liveData(Dispatchers.IO) {

        try {
            val response = appsRepository.updateRemoteApp(request)
            emit(Resource.success(data = response))
        } catch (exception: Throwable) {
            val error = ErrorConverter(exception).getErrorResponse()
            emit(Resource.error(data = error))
        }

    }

    companion object {
        private val APPROVED = "approved"
    }

}
