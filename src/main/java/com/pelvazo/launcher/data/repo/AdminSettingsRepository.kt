/*
 * Builds the fixed menu of admin actions: five entries, each pairing a title, a subtitle, an icon
 * loaded from app resources and a lowercase key string. The list is rebuilt on every call, so
 * icons are loaded again each time and every caller gets its own mutable list.
 */
package com.pelvazo.launcher.data.repo

import android.content.Context
import androidx.core.content.ContextCompat
import com.pelvazo.launcher.R
import com.pelvazo.launcher.data.db.dao.HomeScreenAppDao
import com.pelvazo.launcher.data.model.AdminSettingItem
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the application context, so drawable loading does not keep any activity alive.
 */
class AdminSettingsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dao: HomeScreenAppDao
) {
    /**
     * Runs on Dispatchers.Default so the resource loading happens off the caller's thread. The
     * entries come back in the order written here, with Exit last.
     */
    suspend fun getSettingItems(): List<AdminSettingItem> = withContext(Dispatchers.Default) {
        return@withContext arrayListOf(
            AdminSettingItem(
                "Allowed Applications",
                "Add apps to home screen",
                ContextCompat.getDrawable(context, R.drawable.ic_allowed_apps),
                "allowed apps"
            ),
            AdminSettingItem(
                "System Settings",
                "Open system settings",
                ContextCompat.getDrawable(context, R.drawable.ic_settings),
                "system settings"
            ),
            AdminSettingItem(
                "Lockdown Settings",
                "Open lockdown settings",
                ContextCompat.getDrawable(context, R.drawable.ic_laucher_settings),
                "lockdown settings"
            ),
            AdminSettingItem(
                "Permissions",
                "Add required permissions",
                ContextCompat.getDrawable(context, R.drawable.ic_permissions),
                "permissions"
            ),
            AdminSettingItem(
                "Exit",
                "Exit Lockdown Mode",
                ContextCompat.getDrawable(context, R.drawable.ic_close),
                "exit"
            )
        )
    }

}
