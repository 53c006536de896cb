/*
 * Lists the activities that show up in a launcher, meaning those matching ACTION_MAIN with
 * CATEGORY_LAUNCHER, and turns each one into an AppInfo holding its label, package name and icon.
 * The query and the label and icon loading run on Dispatchers.Default, so callers suspend instead
 * of blocking their own thread.
 */
package com.pelvazo.launcher.data.repo

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import com.pelvazo.launcher.data.model.AppInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class PermissionsRepository @Inject constructor(@ApplicationContext private val context: Context){
    suspend fun getInstalledApps(): List<AppInfo> = withContext(Dispatchers.Default) {
        val packageManager = context.packageManager

        val mainIntent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

        val resolveInfoList: List<ResolveInfo> = packageManager.queryIntentActivities(
            mainIntent,
            PackageManager.MATCH_ALL,
        )

        // There is one AppInfo per matching activity, so a package with two launcher activities
        // appears twice with the same packageName.
        resolveInfoList.map {
            val appInfo = AppInfo()
            appInfo.label = it.loadLabel(packageManager)
            appInfo.packageName = it.activityInfo.packageName
            appInfo.icon = it.activityInfo.loadIcon(packageManager)
            appInfo
        }
    }
}
