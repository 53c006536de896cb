/*
 * Sends the user back to the home screen when the stored lockdown settings turn the recent-apps
 * button off. The settings are read once per call on an IO coroutine.
 */
package com.pelvazo.launcher.manager

import android.content.Context
import android.content.Intent
import com.pelvazo.launcher.data.repo.LockdownSettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class RecentAppsManager  @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val repository: LockdownSettingsRepository,
    private val mdmExecutorProvider: MdmExecutorProvider
) {
    /**
     * Starts the intent with the context passed in rather than the injected one. Only the first
     * settings row counts, and an empty list does nothing.
     */
    fun closeRecentDialog(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val setting = repository.lockdownSettings.first()
            if (setting.isNotEmpty() && !setting[0].enableRecentButton) {
                val i = Intent(Intent.ACTION_MAIN)
                i.addCategory(Intent.CATEGORY_HOME)
                // NEW_TASK lets a non-activity context start the activity, and together with
                // CLEAR_TASK it clears the home task before relaunching it.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(i)
            }
        }
    }
}
