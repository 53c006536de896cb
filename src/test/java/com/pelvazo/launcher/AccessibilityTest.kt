/*
 * Robolectric tests of LauncherAccessibilityService and NotificationPanelCollapseManager. Each
 * service test seeds the database, starts the service, feeds it window-state events and reads
 * which activities it started. A foreground package that is neither approved nor allow-listed
 * brings the launcher back, while approved and allow-listed packages start nothing. Other tests
 * cover closing the power menu and dismissing the shade, running with no stored setting, and the
 * collapse loop scheduled on the main looper.
 */
package com.pelvazo.launcher

import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import com.pelvazo.launcher.data.db.entity.App
import com.pelvazo.launcher.manager.NotificationPanelCollapseManager
import com.pelvazo.launcher.service.LauncherAccessibilityService
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AccessibilityTest : LauncherTest() {

    /**
     * Writes the setting, with the power button off and pull-down on, and the approved rows before
     * the service is set up, so both are in place before any event arrives.
     */
    private fun service(vararg approved: String) = run {
        runBlocking {
            db.lockdownSettingsDao().insertAll(setting().copy(enablePowerButton = false, enableDevicePullDown = true))
            db.appsDao().insertAll(approved.map { App(label = it, packageName = it, approved = true, show = true, icon = ByteArray(0)) })
        }
        Robolectric.setupService(LauncherAccessibilityService::class.java)
    }

    private fun event(pkg: String, cls: String = "$pkg.Main") =
        AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { packageName = pkg; className = cls }

    /** Waits until [count] activities are started, or a fixed second when none is expected, and returns their packages. */
    private fun startedPackages(count: Int = 0): List<String?> {
        val started = mutableListOf<String?>()
        // Drains each recorded start. nextStartedActivity returns null once the queue is empty,
        // which ends the sequence, and each start is taken off the queue, so calling this twice
        // never counts one twice.
        val collect = { started += generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.packageName } }
        // With count 0 the condition never holds, so the wait runs its full second and gives a
        // late start time to appear before the final collect.
        if (count == 0) await(1_000) { false } else await { collect(); started.size >= count }
        collect()
        return started
    }

    @Test
    fun nonApprovedAppInFrontBringsLauncherBack() {
        val service = service("com.example.approved")
        service.onAccessibilityEvent(event("com.example.other"))
        assertEquals(listOf("com.pelvazo.launcher"), startedPackages(1))
        service.onAccessibilityEvent(event("com.example.approved"))
        assertEquals(emptyList<String>(), startedPackages())
    }

    @Test
    fun noStoredSettingStillBringsLauncherBackWithoutErrors() {
        val errors = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Collects exceptions from any thread, so an error in the service's background work fails
        // this test instead of going unnoticed. The old handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        try {
            val service = Robolectric.setupService(LauncherAccessibilityService::class.java)
            service.onAccessibilityEvent(event("com.example.other"))
            service.onAccessibilityEvent(event("com.android.systemui", "com.android.systemui.globalactions.GlobalActionsDialog"))
            assertEquals(listOf("com.pelvazo.launcher"), startedPackages(1))
            assertEquals(emptyList<Throwable>(), errors)
            // With no setting row, the power-menu event closes nothing.
            assertEquals(0, agent.powerDialogsClosed.get())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    /** Allow-listed system packages pass; other packages under the system prefixes are blocked. */
    @Test
    fun allowListPassesAndOtherSystemPackagesAreBlocked() {
        val service = service()
        listOf("com.android.systemui", "com.google.android.inputmethod.latin", "com.android.vending")
            .forEach { service.onAccessibilityEvent(event(it)) }
        assertEquals(emptyList<String>(), startedPackages())
        // Shares the com.android prefix with the packages that passed, but is not on the allow
        // list.
        service.onAccessibilityEvent(event("com.android.chrome"))
        assertEquals(listOf("com.pelvazo.launcher"), startedPackages(1))
    }

    @Test
    fun powerMenuClosedAndShadeDismissedWhenDisabled() {
        val service = service()
        service.onAccessibilityEvent(event("com.android.systemui", "com.android.systemui.globalactions.GlobalActionsDialog"))
        assertTrue(await { agent.powerDialogsClosed.get() == 1 })
        // This one event is expected to dismiss the shade exactly twice.
        assertTrue(await { shadowOf(service).globalActionsPerformed.count { it == GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE } == 2 })
    }

    /** The panel collapse runs only below Android 12 from MainActivity.onWindowFocusChanged; the manager runs here. */
    @Test
    fun panelCollapseLoopsWhileUnfocusedUntilFocusOrPause() {
        val looper = shadowOf(Looper.getMainLooper())
        // Runs whatever is already queued, so only the manager's own tasks are measured.
        looper.idle()
        val manager = NotificationPanelCollapseManager(app)
        manager.start(hasFocus = false)
        looper.idleFor(Duration.ofMillis(50))
        // A positive time means a delayed task is still pending, so the loop keeps rescheduling
        // while unfocused. ZERO means nothing is scheduled.
        assertTrue(looper.nextScheduledTaskTime > Duration.ZERO)
        manager.start(hasFocus = true)
        looper.idleFor(Duration.ofMillis(50))
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
        manager.start(hasFocus = false)
        // pause cancels the loop even right after an unfocused start.
        manager.pause()
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
    }
}
