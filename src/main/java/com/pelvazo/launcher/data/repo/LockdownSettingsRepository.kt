/*
 * Keeps lockdown settings in step between the local database and the remote API. Local reads come
 * from the DAO, and lockdownSettings is a Flow over all stored rows. Local writes go through add
 * or update. Remote calls are keyed by device IMEI and run on Dispatchers.IO. Fetching wraps
 * either the result or any thrown error in a Resource, while create and update return the API
 * response directly and let exceptions propagate to the caller.
 */
package com.pelvazo.launcher.data.repo

import android.content.Context
import com.pelvazo.launcher.data.db.dao.LockdownSettingsDao
import com.pelvazo.launcher.data.db.entity.LockdownSetting
import com.pelvazo.launcher.data.model.ApiResponse
import com.pelvazo.launcher.data.model.request.LockdownSettingRequest
import com.pelvazo.launcher.data.model.response.LockdownSettingGeneralResponse
import com.pelvazo.launcher.data.remote.ApiService
import com.pelvazo.launcher.data.remote.Resource
import com.pelvazo.launcher.utils.ErrorConverter
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * There is one instance per component, so every collector shares the same lockdownSettings Flow.
 */
@Singleton
class LockdownSettingsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dao: LockdownSettingsDao,
    private val apiService: ApiService
) {
    val lockdownSettings: Flow<List<LockdownSetting>> = dao.getAll()

    suspend fun getLocalByRemoteId(remoteId: String): LockdownSetting =
        dao.findByRemoteId(remoteId)

    // Inserts only when no setting is stored yet.
    suspend fun add(lockDownSetting: LockdownSetting) {
        if (dao.isExists()) return
        dao.insertAll(lockDownSetting)
    }

    suspend fun update(lockDownSetting: LockdownSetting) {
        dao.update(lockDownSetting)
    }

    /**
     * Catches every Throwable and turns it into an error Resource through ErrorConverter, so
     * callers check the Resource instead of catching.
     */
    suspend fun getRemoteSetting(imei: String): Resource<out Any> = withContext(Dispatchers.IO) {
        try {
            Resource.success(apiService.getLauncherSettings(imei))
        } catch (t: Throwable) {
            Resource.error(ErrorConverter(t).getErrorResponse())
        }
    }

    suspend fun createRemoteSetting(imei: String, request: LockdownSettingRequest): ApiResponse<LockdownSettingGeneralResponse> =
        withContext(Dispatchers.IO) {
            apiService.createLauncherSettings(imei, request)
        }

    suspend fun updateRemoteSetting(imei: String, request: LockdownSettingRequest): ApiResponse<LockdownSettingGeneralResponse> =
        withContext(Dispatchers.IO) {
            apiService.updateLauncherSettings(imei, request)
        }
}
