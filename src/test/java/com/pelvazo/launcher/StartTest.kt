package com.pelvazo.launcher

import android.widget.GridView
import com.pelvazo.launcher.data.db.entity.App
import com.pelvazo.launcher.data.db.entity.LockdownSetting
import com.pelvazo.launcher.data.model.AppInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartTest : LauncherTest() {

    @Test
    fun homeShowsApprovedAppsWallpaperAndAppliesSetting() {
        install("com.example.shown", "Shown")
        install("com.example.hidden", "Hidden")
        runBlocking {
            db.appsDao().insertAll(App(label = "Shown", packageName = "com.example.shown", approved = true, show = true, icon = ByteArray(0)))
            db.lockdownSettingsDao().insertAll(setting(wallPaper = "Vodacom"))
        }
        val activity = launch().get()
        val grid = activity.findViewById<GridView>(R.id.gridView)

        assertTrue(await { grid.adapter.count == 1 })
        assertEquals("com.example.shown", (grid.adapter.getItem(0) as AppInfo).packageName)
        val wallpaper = activity.findViewById<android.view.View>(R.id.root_layout).background
        assertEquals(R.drawable.vodacom_wallpaper, shadowOf(wallpaper).createdFromResId)
        assertTrue(await { agent.nfc == true && agent.gps == true && agent.data == true })
        assertTrue(await { server.requests("POST", "/api/v1/devices/launcher-app/$IMEI").isNotEmpty() })
        val sent = server.requests("POST", "/api/v1/devices/launcher-app/$IMEI")[0].body
        assertTrue(sent.contains("com.example.hidden") && !sent.contains("com.example.shown"))
        val stored = runBlocking { db.appsDao().getAll().first().map { it.packageName } }
        assertTrue(stored.containsAll(listOf("com.example.shown", "com.example.hidden")))
    }
}

fun setting(wallPaper: String = "MTN") = LockdownSetting(
    id = 0, enableLauncher = true, enableDevicePullDown = false, enableDataAlways = true,
    enableNFCAlways = true, enableGPSAlways = true, enableAirplaneMode = false, enablePowerButton = true,
    enableRecentButton = true, canViewAppIcon = true, enableVolumeRange = false, enableRotation = false,
    minVolume = null, maxVolume = null, textColor = "#FFFFFF", wallPaper = wallPaper,
    orientation = "Portrait", enableForceApn = false, apn = null, apnName = null
)
