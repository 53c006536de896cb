/*
 * Keeps the stored app list in step with the apps installed on the device whenever a package is
 * added or removed. On an add it stores, then sends to the remote side, the installed apps that
 * are not stored yet. On a removal it deletes, locally and then remotely, the stored apps that are
 * no longer installed. Both paths compare the full installed list with the full stored list rather
 * than reading a package from the intent. The work runs in an IO coroutine while goAsync keeps the
 * broadcast open until the coroutine ends.
 */
package com.pelvazo.launcher.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import com.pelvazo.launcher.data.model.ApiResponse
import com.pelvazo.launcher.data.model.request.AppRequest
import com.pelvazo.launcher.data.model.request.AppsRequest
import com.pelvazo.launcher.data.model.request.DeleteAppsRequest
import com.pelvazo.launcher.data.model.response.AppResponse
import com.pelvazo.launcher.data.remote.ApiResponseError
import com.pelvazo.launcher.data.remote.Status
import com.pelvazo.launcher.data.repo.AppsRepository
import com.pelvazo.launcher.data.repo.PackagesRepository
import com.pelvazo.launcher.utils.TAG
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InstalledApplicationsChangedReceiver : Hilt_InstalledApplicationsChangedReceiver() {

    @Inject
    lateinit var appsRepository: AppsRepository

    @Inject
    lateinit var packagesRepository: PackagesRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // A null intent or action becomes an empty string, which matches neither action; the
        // coroutine then starts but does nothing. One action string can set at most one of the two
        // flags.
        val action = intent?.action ?: ""

        val installedApplicationsAdded = action.contentEquals(Intent.ACTION_PACKAGE_ADDED)
        val installedApplicationsRemoved = action.contentEquals(Intent.ACTION_PACKAGE_REMOVED)


        // Repository reads and remote calls run off the main thread; goAsync keeps the broadcast
        // open until this work finishes.
        val pendingResult = goAsync()
        // A new scope is created for each broadcast. invokeOnCompletion fires whether the job ends
        // normally or with an exception, so finish is called once in either case.
        CoroutineScope(Dispatchers.IO).launch {
            if (installedApplicationsAdded){
                val installedApps = packagesRepository.getInstalledAppsCombined().toMutableList()
                // first() takes one snapshot of the stored apps flow and stops collecting.
                val apps = appsRepository.apps.first()
                val appsPackageNames = apps.map { it.packageName }.toSet()

                // Keep only installed apps that are not stored yet
                installedApps.removeAll { it.packageName in appsPackageNames }

                // If nothing is new, for example a repeated broadcast for a package already
                // stored, there is no local write and no remote call.
                if(installedApps.isNotEmpty()){
                    // The local store is written before the remote call, so it shows the new apps
                    // even when the remote call fails.
                    appsRepository.addAllApps(installedApps)

                    // Each new app is sent with its label, package name, approved flag and show
                    // flag.
                    val appRequest = AppsRequest(
                        installedApps.map { AppRequest(it.label, it.packageName, it.approved, it.show) })

                    val addAppResponse = appsRepository.createRemoteApps(appRequest)
                    when(addAppResponse.status){
                        Status.SUCCESS -> {
                            addAppResponse.data?.let {
                                // ToDo: Implement successful add app
                                val response = it as ApiResponse<AppResponse>
                            }
                        }
                        // On error the whole response is logged, and then the first message from
                        // the error body is logged if one is attached.
                        Status.ERROR -> {
                            Log.e(TAG, addAppResponse.toString())
                            addAppResponse.data?.let {
                                Log.e(TAG, (it as ApiResponseError).errors[0].message.toString())
                            }

                        }
                        else -> System.out.print("Nothing")
                    }
                }
            }

            if(installedApplicationsRemoved){
                val installedApps = packagesRepository.getInstalledAppsCombined().toMutableList()
                val apps = appsRepository.apps.first()
                // Example: stored {a, b, c} and installed {a, c} gives removedApps [b].
                val installedPackageNames = installedApps.map { it.packageName }.toSet()

                // Stored apps that are no longer installed
                val removedApps = apps.filter { it.packageName !in installedPackageNames }
                if(removedApps.isNotEmpty()){
                    // The same package names drive both the local deletion and the remote request,
                    // and the local deletion runs first.
                    appsRepository.deleteAppsByPackageNames(removedApps.map { it.packageName })
                    val deleteAppsRequest = DeleteAppsRequest(removedApps.map { it.packageName })
                    val removeAppResponse = appsRepository.deleteRemoteApps(deleteAppsRequest)
                    when(removeAppResponse.status){
                        Status.SUCCESS -> {
                            removeAppResponse.data?.let {
                                // ToDo: Implement successful remove app
                                val response = it as ApiResponse<AppResponse>
                            }
                        }
                        Status.ERROR -> {
                            Log.e(TAG, removeAppResponse.toString())
                            removeAppResponse.data?.let {
                                Log.e(TAG, (it as ApiResponseError).errors[0].message.toString())
                            }

                        }
                        else -> System.out.print("Nothing")
                    }
                }
            }
        }.invokeOnCompletion { pendingResult.finish() }



    }

}
