/*
 * Tests what a launch does: the grid shows approved apps and home-screen apps, the root takes the
 * stored wallpaper, the agent gets the stored switches, and installed apps the database lacks are
 * stored and posted to the server, with refused ones posted again on the next start. It also
 * checks that request bodies do not reach java.util.logging and how the agent binding behaves from
 * a worker thread. setting() builds the LockdownSetting row the tests seed.
 */
package com.pelvazo.launcher

import android.widget.GridView
import com.pelvazo.launcher.data.db.entity.App
import com.pelvazo.launcher.data.db.entity.HomeScreenApp
import com.pelvazo.launcher.data.db.entity.LockdownSetting
import com.pelvazo.launcher.data.model.AppInfo
import com.pelvazo.launcher.di.MDMExecutorModule
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartTest : LauncherTest() {

    @Test
    fun homeShowsApprovedAppsWallpaperAndAppliesSetting() {
        install("com.example.shown", "Shown")
        install("com.example.hidden", "Hidden")
        runBlocking {
            // Only the first package gets an approved row; the second is installed but unknown to
            // the database.
            db.appsDao().insertAll(App(label = "Shown", packageName = "com.example.shown", approved = true, show = true, icon = ByteArray(0)))
            db.lockdownSettingsDao().insertAll(setting(wallPaper = "Vodacom"))
        }
        val activity = launch().get()
        val grid = activity.findViewById<GridView>(R.id.gridView)

        assertTrue(await { grid.adapter.count == 1 })
        assertEquals("com.example.shown", (grid.adapter.getItem(0) as AppInfo).packageName)
        val wallpaper = activity.findViewById<android.view.View>(R.id.root_layout).background
        // The wallpaper name in the stored setting selects the drawable the root background was
        // created from.
        assertEquals(R.drawable.vodacom_wallpaper, shadowOf(wallpaper).createdFromResId)
        // setting() turns NFC, GPS and data on, so each must have reached the agent.
        assertTrue(await { agent.nfc == true && agent.gps == true && agent.data == true })
        val posted = { server.requests("POST", "/api/v1/devices/launcher-app/$IMEI").filter { it.body.contains("com.example.hidden") } }
        assertTrue(await { posted().isNotEmpty() })
        val sent = posted()[0].body
        // The post holds the app the database lacked and not the one it already had; afterwards
        // both are stored.
        assertTrue(sent.contains("com.example.hidden") && !sent.contains("com.example.shown"))
        val stored = runBlocking { db.appsDao().getAll().first().map { it.packageName } }
        assertTrue(stored.containsAll(listOf("com.example.shown", "com.example.hidden")))
    }

    @Test
    fun homeScreenAppsStayShownAndAppsTheServerMissedAreSentAgain() {
        install("com.example.home", "Home")
        install("com.example.late", "Late")
        // A home-screen row with no App row still puts the package in the grid.
        runBlocking { db.homeScreenAppDao().insertAll(HomeScreenApp(1, "Home", "com.example.home")) }
        // Posts naming this package get a 500, so the app is missing on the server after the first
        // start.
        synchronized(server) { server.refused.add("com.example.late") }
        val grid = launch().get().findViewById<GridView>(R.id.gridView)
        assertTrue(await { grid.adapter.count == 1 })
        assertEquals("com.example.home", (grid.adapter.getItem(0) as AppInfo).packageName)
        val posted = { server.requests("POST", "/api/v1/devices/launcher-app/$IMEI").filter { it.body.contains("com.example.late") } }
        assertTrue(await { posted().isNotEmpty() })
        synchronized(server) { server.refused.clear() }
        launch() // the next start syncs again
        // After refused is cleared, the second launch posts it again and the server stores it.
        assertTrue(await { synchronized(server) { server.apps[IMEI]?.containsKey("com.example.late") == true } })
    }

    @Test
    fun requestBodiesAreNotLogged() {
        val logged = mutableListOf<String>()
        val handler = object : Handler() {
            // Unit keeps publish returning Unit; messages are gathered under the list's lock since
            // logging may come from any thread.
            override fun publish(record: LogRecord) = synchronized(logged) { logged += record.message.orEmpty(); Unit }
            override fun flush() = Unit
            override fun close() = Unit
        }
        // On the root logger, so records from every logger that passes them up are seen.
        Logger.getLogger("").addHandler(handler)
        install("com.example.logged", "Logged")
        launch()
        assertTrue(await { server.requests("POST", "/api/v1/devices/launcher-app/$IMEI").any { it.body.contains("com.example.logged") } })
        Logger.getLogger("").removeHandler(handler)
        assertFalse(synchronized(logged) { logged.any { it.contains("com.example.logged") } })
    }

    @Test
    fun agentReachesACallerWhileTheMainThreadWaitsAndAMissingAgentFails() {
        // With this off, the connection is no longer delivered inside bindService on the calling
        // thread.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(false)
        // The caller waits on a worker while this main thread waits for it, as an injection on
        // the main thread waits for itself.
        val bound = CompletableFuture.supplyAsync { MDMExecutorModule().provideMdmExecutor(app) }
        // The call must return the agent within five seconds while this thread is blocked and does
        // not idle the main looper.
        assertEquals(IMEI, bound.get(5, TimeUnit.SECONDS).imei)
        // Binding for that action now fails, and the provider's IllegalStateException reaches the
        // test wrapped in ExecutionException.
        shadowOf(app).declareActionUnbindable("MdmExecutor")
        val missing = CompletableFuture.supplyAsync { MDMExecutorModule().provideMdmExecutor(app) }
        val failure = assertThrows(ExecutionException::class.java) { missing.get(5, TimeUnit.SECONDS) }
        assertTrue(failure.cause is IllegalStateException)
    }
}

/**
 * Default row: launcher, data, NFC and GPS on, airplane mode off, no volume range or APN; the
 * wallpaper name is the only value tests change.
 */
fun setting(wallPaper: String = "MTN") = LockdownSetting(
    id = 0, enableLauncher = true, enableDevicePullDown = false, enableDataAlways = true,
    enableNFCAlways = true, enableGPSAlways = true, enableAirplaneMode = false, enablePowerButton = true,
    enableRecentButton = true, canViewAppIcon = true, enableVolumeRange = false, enableRotation = false,
    minVolume = null, maxVolume = null, textColor = "#FFFFFF", wallPaper = wallPaper,
    orientation = "Portrait", enableForceApn = false, apn = null, apnName = null
)
