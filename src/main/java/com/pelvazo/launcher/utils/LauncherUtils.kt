package com.pelvazo.launcher.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

object LauncherUtils {

    /**
     * This method is used to check if this application is set as a default launcher on the device
     */
    fun isDefaultLauncher(context: Context): Boolean {
        val packageManager = context.packageManager

        // Get default launcher package
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        // When the user has chosen no default home app, this resolves to the system chooser, so
        // the package check returns false.
        val resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // This throws if no activity handles the home intent.
        val currentHomePackage = resolveInfo!!.activityInfo.packageName

        // Return true if it's a default launcher else false
        return currentHomePackage == "com.pelvazo.launcher"
    }

    /**
     * This method is used to open settings to choose for default launcher
     */
    fun showDefaultHomeApps(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_SETTINGS)
        // Both branches set ACTION_HOME_SETTINGS, so the action passed to the constructor is
        // always replaced.
        intent.action =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Settings.ACTION_HOME_SETTINGS else Settings.ACTION_HOME_SETTINGS
        context.startActivity(intent)
    }
}
