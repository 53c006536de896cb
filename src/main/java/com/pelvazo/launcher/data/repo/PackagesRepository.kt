/*
 * Builds the launcher's app catalogue from the device's installed packages and launcher
 * activities, stores it in the app table and reports it to a server along with the device IMEI.
 * getInstalledAppsCombined is the shared source for both the first fill (addAllInstalledAppsToDB)
 * and later syncs (syncInstalledApps), and both mark packages found on the current home screen as
 * approved and shown. Two pieces of state link these calls: the home-screen table and a
 * preferences set of package names the server has not yet received. The first fill clears the
 * home-screen table afterwards, and any failed server call records package names so that a later
 * sync sends them again.
 */
package com.pelvazo.launcher.data.repo

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.RemoteException
import android.util.Log
import com.pelvazo.launcher.data.db.dao.AppDao
import com.pelvazo.launcher.data.db.dao.HomeScreenAppDao
import com.pelvazo.launcher.data.db.entity.App
import com.pelvazo.launcher.data.model.request.AppRequest
import com.pelvazo.launcher.data.model.request.AppsRequest
import com.pelvazo.launcher.data.remote.ApiService
import com.pelvazo.launcher.manager.MdmExecutorProvider
import com.pelvazo.launcher.utils.Helper
import com.pelvazo.launcher.utils.TAG
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class PackagesRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dao: HomeScreenAppDao,
    private val appDao: AppDao,
    private val apiService: ApiService,
    private val mdmExecutorProvider: MdmExecutorProvider
) {

    // Packages whose report to the server failed; the next sync sends them again.
    private val unsentApps = context.getSharedPreferences("unsent_apps", Context.MODE_PRIVATE)

    // =========================
    // PUBLIC
    // =========================
    suspend fun getInstalledAppsCombined(): List<App> =
        withContext(Dispatchers.IO) {
            val pm = context.packageManager
            // Keyed by package name so each package appears once; step 2 only fills packages that
            // step 1 did not add.
            val resultMap = mutableMapOf<String, App>()

            // 1) All installed packages
            val packages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the flags must be passed as PackageInfoFlags; both branches request
                // no extra data.
                pm.getInstalledPackages(PackageManager.PackageInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                pm.getInstalledPackages(0)
            }

            packages.forEach { info ->
                val appInfo = info.applicationInfo ?: return@forEach
                // A failure while loading one package's label or icon drops only that package,
                // leaving it for step 2 to add if it has a launcher activity.
                try {
                    val label = pm.getApplicationLabel(appInfo).toString()
                    val icon = Helper.drawableToByteArray(pm.getApplicationIcon(appInfo))

                    resultMap[info.packageName] = App(
                        label = label,
                        packageName = info.packageName,
                        icon = icon,
                        approved = false,
                        show = false,
                    )
                } catch (_: Exception) {
                    // ignore single broken app
                }
            }

            // 2) Launcher activities not already covered above
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            }

            val activities = pm.queryIntentActivities(
                intent,
                PackageManager.GET_META_DATA
            )

            activities.forEach { resolve ->
                val pkg = resolve.activityInfo.packageName
                // A package that step 1 already added keeps its own label and icon. If a package
                // has several launcher activities, the first one seen supplies them. Unlike step
                // 1, a failure here is not caught and ends the whole call.
                if (pkg !in resultMap) {
                    val label = resolve.loadLabel(pm).toString()
                    val icon = Helper.drawableToByteArray(resolve.activityInfo.loadIcon(pm))
                    resultMap[pkg] = App(
                        label = label,
                        packageName = pkg,
                        icon = icon,
                        approved = false,
                        show = false,
                    )
                }
            }

            // mutableMapOf keeps insertion order, so packages from step 1 come before those added
            // in step 2.
            resultMap.values.toList()
        }

    suspend fun getAppIcon(packageName: String): ByteArray = withContext(Dispatchers.Default) {
        val pm = context.packageManager
        // An unknown package name makes getApplicationInfo throw NameNotFoundException, and it
        // reaches the caller.
        val appInfo: ApplicationInfo = pm.getApplicationInfo(packageName, 0)

        Helper.drawableToByteArray(pm.getApplicationIcon(appInfo))
    }

    @Throws(RemoteException::class)
    suspend fun addAllInstalledAppsToDB() {
        // The first fill runs only on an empty app table, so calling it again after seeding does
        // nothing.
        if (appDao.count() != 0) return
        val currentHome = dao.getAll().first()

        val apps = getInstalledAppsCombined()
        // For example, if the home screen holds "a" and the installed packages are "a" and "b",
        // then "a" is stored approved and shown while "b" keeps both flags false.
        apps.forEach { installed ->
            if (currentHome.isNotEmpty()) {
                currentHome.forEach { home ->
                    if (installed.packageName == home.packageName) {
                        installed.approved = true
                        installed.show = true
                    }
                }
            }
        }
        // The local insert happens before the server call, so the table is filled even when
        // reporting fails.
        appDao.insertAll(apps)

        try {
            val mdmExecutor = mdmExecutorProvider.getInstance()
            val imei = mdmExecutor.getImei()
            val appRequestList =
                apps.map { app -> AppRequest(app.label, app.packageName, app.approved, app.show) }

            // An agent that can't be reached or a null IMEI throws inside this try, so it is logged
            // and no request is sent, while the local insert has already happened; the next sync
            // sends the apps.
            apiService.createLauncherApps(imei!!, AppsRequest(appRequestList))
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
            // Replaces any earlier set with every package from this fill.
            unsentApps.edit().putStringSet("packages", apps.map { it.packageName }.toSet()).apply()
        }

        // This runs after both success and failure; the home-screen packages have already been
        // turned into flags on the stored apps.
        dao.deleteAll()
    }

    suspend fun syncInstalledApps() {
        val installedApps = getInstalledAppsCombined()
        val dbApps = appDao.getAll().first()
        val currentHome = dao.getAll().first()

        val installedMap = installedApps.associateBy { it.packageName }
        val dbMap = dbApps.associateBy { it.packageName }

        val toInsert = mutableListOf<App>()
        val appRequests = mutableListOf<AppRequest>()
        // The default keeps this non-null when nothing has been saved; the set is only read here.
        val unsent = unsentApps.getStringSet("packages", emptySet())!!

        // Only installed packages are visited, so stored apps that are no longer installed are
        // neither written nor removed here.
        installedMap.forEach { (pkg, installed) ->
            val dbApp = dbMap[pkg]
            if (dbApp == null) {
                // A new package on the current home screen is approved and shown as well.
                if (currentHome.any { it.packageName == pkg }) {
                    installed.approved = true
                    installed.show = true
                }
                toInsert.add(installed)
                appRequests.add(
                    AppRequest(
                        installed.label,
                        installed.packageName,
                        installed.approved,
                        installed.show
                    )
                )
            } else {
                // Stored flags carry over, then the home screen can only raise them: a stored "x"
                // with approved=false that is on the home screen is written as approved and shown.
                installed.approved = dbApp.approved
                installed.show = dbApp.show

                if (currentHome.isNotEmpty()) {
                    currentHome.forEach { home ->
                        if (installed.packageName == home.packageName) {
                            installed.approved = true
                            installed.show = true
                        }
                    }
                }

                toInsert.add(installed)
                // A stored package the server missed last time is sent again with its flags.
                if (pkg in unsent) {
                    appRequests.add(AppRequest(installed.label, pkg, installed.approved, installed.show))
                }
            }
        }

        // The count is read before the insert. An empty table means this sync acts as the first
        // fill, so the home-screen table is cleared just as addAllInstalledAppsToDB does.
        if (appDao.count() == 0) {
            dao.deleteAll()
        }
        appDao.insertAll(toInsert)

        // The server is contacted only when newly installed packages were found, or packages it
        // missed before.
        if (appRequests.isEmpty()) return
        try {
            val mdmExecutor = mdmExecutorProvider.getInstance()
            val imei = mdmExecutor.getImei()
            apiService.createLauncherApps(imei!!, AppsRequest(appRequests))
            // Success clears the whole pending set.
            unsentApps.edit().remove("packages").apply()
        } catch (e: Exception) {
            Log.e("syncInstalledApps", "Remote sync failed: ${e.message}")
            // Unsent names that are still installed are part of appRequests, so they carry
            // forward. An uninstalled one drops out, because the new set holds only this call's
            // packages.
            unsentApps.edit().putStringSet("packages", appRequests.map { it.packageName }.toSet()).apply()
        }
    }
}
