/*
 * Base class for Robolectric tests that run the launcher's MainActivity against one StandInServer,
 * shared by every test of a class, and a StandInAgent that is new for each test. The server is
 * started in @BeforeClass, and its start points the launcher's address properties at it. The agent
 * is registered in @Before, ahead of any launch. Tests install packages and seed the database
 * first, then call launch, then poll with await. The server's maps and request list are not reset
 * between tests, so tests filter requests by body or clear lists themselves.
 */
package com.pelvazo.launcher

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.room.Room
import com.pelvazo.agent.AgentHost
import com.pelvazo.agent.StandInAgent
import com.pelvazo.launcher.data.db.AppDatabase
import com.pelvazo.launcher.ui.MainActivity
import com.pelvazo.server.StandInServer
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The real application, Dagger graph and Room database, with the stand-in agent registered for the
 * bind intent and the stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
abstract class LauncherTest {
    companion object {
        /**
         * The one IMEI the agent reports and the server keys its pins, settings, apps and rooms
         * by.
         */
        const val IMEI = "356938035643809"
        lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun startServer() { server = StandInServer().start() }

        @JvmStatic @AfterClass
        fun stopServer() { server.stop() }
    }

    val app get() = RuntimeEnvironment.getApplication()
    lateinit var agent: StandInAgent
    /**
     * Lazily opens a Room handle named "pelvazo_launcher" on the application, used to seed rows
     * before launch and read them back after; seeded rows reach the launcher only if it opens the
     * same name.
     */
    val db: AppDatabase by lazy {
        Room.databaseBuilder(app, AppDatabase::class.java, "pelvazo_launcher").build()
    }

    /**
     * Runs before each test, so a test can change agent fields such as imei before it calls
     * launch.
     */
    @Before
    fun registerAgent() { agent = AgentHost.register(app, IMEI) }

    /** Runs the main looper and waits until [done] holds or the time is up. */
    fun await(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Runs the tasks already posted to the main looper; without this, posted UI work such
            // as adapter updates would never run while polling.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            // Sleeps so background threads (Room, HTTP, socket) can move between checks.
            Thread.sleep(20)
        }
        return false
    }

    fun install(pkg: String, label: String) {
        val info = PackageInfo().apply {
            packageName = pkg
            // The label is set through nonLocalizedLabel, so the package manager reports it
            // without resources.
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(info)
        val activity = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(activity)
        // The MAIN/LAUNCHER filter on "$pkg.Main" makes the package show up in queries for
        // launchable activities.
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * setup drives the activity through create, start, resume and visible; the controller is
     * returned so a test can recreate it.
     */
    fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup()
}
