/*
 * Watches accessibility events while this app is the default launcher and enforces lockdown
 * settings: it dismisses the notification shade, closes the power menu, and sends the user back to
 * the launcher when a window belongs to a package that is neither approved nor in the allow set.
 * Each check runs in a new IO coroutine that reads the current settings and app list with first(),
 * so it works from a fresh snapshot and stays off the event thread. Only the first lockdown
 * settings row is consulted. All blocking goes through launchLauncher.
 */
package com.pelvazo.launcher.service

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityEvent
import com.pelvazo.launcher.data.repo.AppsRepository
import com.pelvazo.launcher.data.repo.LockdownSettingsRepository
import com.pelvazo.launcher.manager.MdmExecutorProvider
import com.pelvazo.launcher.utils.LauncherUtils
import com.pelvazo.launcher.utils.getTAG
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hilt fills the lateinit fields when the service is created, so they are set before any event
 * arrives.
 */
@AndroidEntryPoint
class LauncherAccessibilityService : Hilt_LauncherAccessibilityService() {

    @Inject
    lateinit var appsRepository: AppsRepository

    @Inject
    lateinit var lockdownSettingsRepository: LockdownSettingsRepository

    @Inject
    lateinit var mdmExecutorProvider: MdmExecutorProvider

    private val launcherPackageName = "com.pelvazo.launcher"

    // Package prefixes that mark an app as a system app
    private val systemAppsToBlockPrefixes = listOf(
        "com.android.",
        "com.google.android." // Generic google apps
    )

    // Packages that are never blocked
    private val specificSystemAppsToAllow = setOf(
        launcherPackageName,
        "com.android.permissioncontroller",
        "com.android.systemui",
        "com.google.android.inputmethod.latin", // Gboard (default keyboard)
        "org.dslul.openboard.inputmethod.latin", // OpenBoard keyboard
        "com.android.settings.intelligence",
        "com.google.android.permissioncontroller",
        "com.android.launcher3", // AOSP launcher
        "com.android.vending" // Play Store
    )

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        // Events without a source package or class are dropped here, which is what lets the later
        // packageName!! assertion hold.
        if (event.packageName == null || event.className == null) return

        // When another launcher is the default, no lockdown rule is applied at all.
        if (!LauncherUtils.isDefaultLauncher(this)) {
            return
        }

        val packageName = event.packageName!!
        val eventType = event.eventType
        val className = event.className
        Log.i(getTAG(), "$packageName Activity: $className")
        // On API 31 and above, any event from any package dismisses the shade when
        // enableDevicePullDown is true, and the dismiss is sent a second time after 100 ms. A
        // missing settings row leaves the shade alone.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            CoroutineScope(Dispatchers.IO).launch {
                val lockdownSettings = lockdownSettingsRepository.lockdownSettings.first()
                if(lockdownSettings.firstOrNull()?.enableDevicePullDown == true){
                    performGlobalAction(GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE)
                    delay(100)
                    performGlobalAction(GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE)
                }
            }
        }

        // This runs for every event type, not only window state changes. It matches any class name
        // that contains "globalactions".
        if (className.toString().contains("globalactions")) {
            // Power menu dialog: close it if the power button is disabled
            CoroutineScope(Dispatchers.IO).launch {
                val lockdownSettings = lockdownSettingsRepository.lockdownSettings.first()
                if (lockdownSettings.firstOrNull()?.enablePowerButton == false) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        // Fallback for < S
                        sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                    } else {
                        // From API 31 on, closing the power dialog goes through the executor
                        // obtained from the provider instead of the broadcast.
                        val mdmExecutor = mdmExecutorProvider.getInstance()
                        mdmExecutor.closePowerDialogs()
                    }
                }


            }
        }
        // Only window state changes go on to the app blocking checks.
        if (eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) return

        CoroutineScope(Dispatchers.IO).launch {
            val approvedAppsList = appsRepository.apps.first()
            val approvedPackages = approvedAppsList.filter { it.approved }.map { it.packageName }.toSet()
            val lockdownSettings = lockdownSettingsRepository.lockdownSettings.first()
            // With no settings row, this defaults to true, so the Recent-disabled branch is
            // skipped.
            val enableRecentButton = lockdownSettings.firstOrNull()?.enableRecentButton ?: true

            // Prefix matching is broad. For example, "com.android.chrome" counts as a system app
            // because it starts with "com.android.".
            val isSystemApp =
                systemAppsToBlockPrefixes.any { packageName.startsWith(it) } || specificSystemAppsToAllow.contains(
                    packageName
                )

            // Block apps when the Recent button is disabled
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !enableRecentButton) {

                // If it's NOT an approved app and NOT in our allowed system list, block it
                if (!approvedPackages.contains(packageName) && !specificSystemAppsToAllow.contains(
                        packageName
                    )
                ) {
                    Log.w("LauncherAccessibility", "Blocking system app (Recent disabled): $packageName")
                    launchLauncher()
                } else if (!approvedPackages.contains(packageName)) {
                    // Allow the Launcher itself and system apps
                    if (packageName != launcherPackageName && !isSystemApp) {
                        Log.w("LauncherAccessibility", "Blocking non-approved app (Recent disabled): $packageName")
                        launchLauncher()

                    }
                }
            }

            // This covers apps that the repository lists but marks as not approved. They are
            // blocked unless they are the launcher or in the allow set.
            val app = approvedAppsList.filter { it.packageName == packageName }
            if (app.isNotEmpty() && !app[0].approved && packageName != launcherPackageName && !specificSystemAppsToAllow.contains(
                    packageName
                )
            ) {
                Log.w("LauncherAccessibility", "$isSystemApp Blocking non-approved user app: $packageName")
                launchLauncher()
            }


            // This check applies regardless of the Recent setting. Any window from a package
            // outside both the allow set and the approved set returns to the launcher, even when
            // isSystemApp is true.
            if (!specificSystemAppsToAllow.contains(packageName) && !approvedPackages.contains(packageName)) {
                launchLauncher()
            }
        }

    }

    private fun launchLauncher() {
        // getLaunchIntentForPackage returns null if the package has no launchable activity. The
        // flags start the activity as a new task and clear any activities above an existing
        // launcher instance.
        val launcherIntent = packageManager.getLaunchIntentForPackage(launcherPackageName)
        launcherIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(launcherIntent)
    }

    /**
     * An interruption needs no handling, because no state is held between events.
     */
    override fun onInterrupt() {
    }

    /**
     * No extra setup is done, so the service uses the configuration declared for it.
     */
    override fun onServiceConnected() {
        super.onServiceConnected()
    }
}
