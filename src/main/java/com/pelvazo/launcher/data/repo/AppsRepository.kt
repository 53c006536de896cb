/*
 * Keeps the launcher's app list in a local DAO and syncs it with a remote API keyed by the device
 * IMEI. The local methods pass straight through to AppDao. Each remote method fetches the IMEI
 * from the MDM executor and then runs the API call on Dispatchers.IO. Three of the remote calls
 * return a Resource for both success and error, while updateRemoteApp lets exceptions reach the
 * caller. updateLocalApps copies the show and approved flags from requests onto matching stored
 * apps.
 */
package com.pelvazo.launcher.data.repo

import android.os.RemoteException
import com.pelvazo.launcher.data.db.dao.AppDao
import com.pelvazo.launcher.data.db.entity.App
import com.pelvazo.launcher.data.model.ApiResponse
import com.pelvazo.launcher.data.model.request.AppRequest
import com.pelvazo.launcher.data.model.request.AppsRequest
import com.pelvazo.launcher.data.model.request.DeleteAppsRequest
import com.pelvazo.launcher.data.model.response.AppResponse
import com.pelvazo.launcher.data.remote.ApiService
import com.pelvazo.launcher.data.remote.Resource
import com.pelvazo.launcher.manager.MdmExecutorProvider
import com.pelvazo.launcher.utils.ErrorConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppsRepository @Inject constructor(
    private val dao: AppDao,
    private val apiService: ApiService,
    private val mdmExecutorProvider: MdmExecutorProvider

) {

    /**
     * updateLocalApps reads only the first emission of this flow, as a snapshot.
     */
    val apps: Flow<List<App>> = dao.getAll()

    suspend fun addApp(app: App) =
        dao.insertAll(app)

    suspend fun addAllApps(apps: List<App>) =
        dao.insertAll(apps)

    suspend fun updateApp(app: App) =
        dao.update(app)

    /**
     * first() suspends until the DAO flow emits once, returns that value and stops collecting.
     */
    suspend fun getApp(name: String) =
        dao.findByPackageName(name).first()

    suspend fun deleteAppByPackageName(name: String) =
        dao.deleteByPackageName(name)

    suspend fun deleteAppsByPackageNames(names: List<String>) =
        dao.deleteByPackageNames(names)

    suspend fun createRemoteApps(request: AppsRequest): Resource<*> {
        // The IMEI lookup runs before the switch to IO, so it runs on the caller's dispatcher.
        val imei = mdmExecutorProvider.getInstance().getImei()
        return withContext(Dispatchers.IO) {
            try {
                val result = apiService.createLauncherApps(imei, request)
                Resource.success(result)

            } catch (e: Throwable) {
                // Any throwable becomes an error Resource built by ErrorConverter, so callers
                // never get the exception.
                Resource.error(ErrorConverter(e).getErrorResponse())

            }
        }
    }

    @Throws(RemoteException::class)
    suspend fun updateRemoteApp(request: AppRequest): ApiResponse<AppResponse> {
        val imei = mdmExecutorProvider.getInstance().getImei()
        return withContext(Dispatchers.IO) {
            apiService.updateLauncherApp(imei, request)
        }
    }

    suspend fun deleteRemoteApps(request: DeleteAppsRequest): Resource<*> {
        val imei = mdmExecutorProvider.getInstance().getImei()
        return withContext(Dispatchers.IO) {
            try {
                val result = apiService.deleteLauncherApps(imei, request)
                Resource.success(result)

            } catch (e: Throwable) {
                Resource.error(ErrorConverter(e).getErrorResponse())
            }
        }
    }

    suspend fun getRemoteApps(): Resource<*> {
        val imei = mdmExecutorProvider.getInstance().getImei()
        return withContext(Dispatchers.IO) {
            try {
                val result = apiService.getLauncherApps(imei)
                Resource.success(result)

            } catch (e: Throwable) {
                Resource.error(ErrorConverter(e).getErrorResponse())
            }
        }
    }

    suspend fun updateLocalApps(apps: List<AppRequest>) {
        // The matched instances from this snapshot are changed in place and then written back.
        val localApps = this.apps.first()

        for (app in apps) {
            for (localApp in localApps) {
                // Matching is by packageName, and every local entry with that name is checked;
                // requests with no local match are ignored.
                if (app.packageName == localApp.packageName) {
                    // Local show=true with request show=false triggers one update; if both flags
                    // are equal, nothing is written.
                    if (localApp.show != app.show || localApp.approved != app.approved) {
                        localApp.show = app.show
                        localApp.approved = app.approved
                        updateApp(localApp)
                    }
                }
            }
        }
    }
}
