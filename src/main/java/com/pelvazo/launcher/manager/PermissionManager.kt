/*
 * Checks and requests three system grants: the launcher's accessibility service, writing system
 * settings, and Do Not Disturb policy access. Each check reads the current state straight from the
 * platform. Each request opens the matching system settings screen through startSettings.
 * startSettings adds FLAG_ACTIVITY_NEW_TASK because the held Context may not be an Activity.
 */
package com.pelvazo.launcher.manager

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.pelvazo.launcher.service.LauncherAccessibilityService

class PermissionManager(private val context: Context) {

    /**
     * The component is "package/class", as the secure setting lists enabled services.
     */
    fun isAccessibilityServiceEnabled(
        componentName: String = "${context.packageName}/${LauncherAccessibilityService::class.java.name}"
    ): Boolean {
        // A missing setting yields null, which counts as no service enabled.
        val enabled = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        // Entries are colon-separated, and a match must equal a whole entry, ignoring case.
        return enabled.split(':').any { it.equals(componentName, ignoreCase = true) }
    }

    fun startAccessibilityService() = startSettings(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))

    val isModifySystemSettingsEnabled: Boolean
        get() = Settings.System.canWrite(context)

    fun requestModifySystemSettingsPermission() = startSettings(
        Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:${context.packageName}"))
    )

    fun isDndGranted(): Boolean =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .isNotificationPolicyAccessGranted

    fun requestDoNotDisturbPermissionIfNotGranted() {
        if (!isDndGranted()) startSettings(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
    }

    private fun startSettings(intent: Intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
