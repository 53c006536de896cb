/*
 * Robolectric tests that drive MainActivity's navigation graph through the admin screens and check
 * both the Room tables and the requests recorded by the fake server. open() launches a fresh
 * activity and jumps to one destination. rows(), clickRow() and tap() act on views as a user
 * would, with waits between steps. The tests cover the five-item admin menu, the searchable
 * allowed-apps list, per-app flags, the lockdown setting's create-then-update flow with the
 * server, the paired volume and APN inputs, and the permissions screen.
 */
package com.pelvazo.launcher

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.pelvazo.launcher.data.db.entity.App
import com.pelvazo.launcher.data.db.entity.LockdownSetting
import com.pelvazo.launcher.ui.MainActivity
import com.pelvazo.launcher.ui.admin.lockdown.LockdownSettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AdminTest : LauncherTest() {

    private lateinit var activity: MainActivity
    /**
     * This is a getter, so each use looks up the nav controller of whichever activity open()
     * launched last.
     */
    private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun open(destination: Int) {
        activity = launch().get()
        nav.navigate(destination)
        // Waits until the destination is current before the test touches its views.
        await { nav.currentDestination?.id == destination }
    }

    /**
     * The admin menu and the allowed-apps list both use this RecyclerView id.
     */
    private fun rows(): RecyclerView = activity.findViewById(R.id.appDrawer_recylerView)

    private fun clickRow(i: Int) {
        // A row has no view holder until it is laid out, so this waits for one before clicking.
        // The await { true } afterwards is a short settle step.
        await { rows().findViewHolderForAdapterPosition(i) != null }
        rows().findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        await { true }
    }

    /** A user's tap (the boxes act only on a pressed view), then a user's pause. */
    private fun tap(id: Int) {
        val box = activity.findViewById<CompoundButton>(id)
        box.isPressed = true
        box.performClick()
        box.isPressed = false
        await(500) { false }
    }

    /**
     * Takes the first emission of the Flow, which is the table as it stands now.
     */
    private fun stored(): List<LockdownSetting> = runBlocking { db.lockdownSettingsDao().getAll().first() }
    private fun settingRequests(method: String) = server.requests(method, "/api/v1/devices/launcher-setting/$IMEI")

    @Test
    fun adminMenuOpensItsFiveItems() {
        open(R.id.adminSettingsFragment)
        assertTrue(await { rows().adapter!!.itemCount == 5 })
        // Rows 0, 2 and 3 navigate inside the app. Rows 1 and 4 leave it and are checked after the
        // loop.
        val screens = mapOf(0 to R.id.allowedApplicationsFragment, 2 to R.id.lockdownSettingsFragment, 3 to R.id.permissionsFragment)
        for ((row, screen) in screens) {
            clickRow(row)
            assertEquals(screen, nav.currentDestination?.id)
            // Returns to the menu so each click starts from there.
            nav.popBackStack()
            await { nav.currentDestination?.id == R.id.adminSettingsFragment }
        }
        clickRow(1)
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        clickRow(4)
        // Row 4 asks for confirmation first. Confirming opens home settings and finishes the
        // activity.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { true }
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }

    private fun openAllowedApps() {
        // Camera is approved but hidden, and Clock is shown but not approved, so the two rows
        // differ in both flags. The list shows three items before filtering.
        install("com.example.camera", "Camera")
        install("com.example.clock", "Clock")
        runBlocking {
            db.appsDao().insertAll(
                App(label = "Camera", packageName = "com.example.camera", approved = true, show = false, icon = ByteArray(0)),
                App(label = "Clock", packageName = "com.example.clock", approved = false, show = true, icon = ByteArray(0)),
            )
        }
        open(R.id.allowedApplicationsFragment)
        await { rows().adapter!!.itemCount == 3 }
        // The query "CAM" matching "Camera" shows that the search ignores case, and it leaves
        // exactly one row.
        activity.findViewById<SearchView>(R.id.search_view).setQuery("CAM", false)
        await { rows().adapter!!.itemCount == 1 && rows().findViewHolderForAdapterPosition(0) != null }
    }

    @Test
    fun allowedApplicationsListFilterAndOpen() {
        openAllowedApps()
        val row = rows().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Camera", row.findViewById<TextView>(R.id.tv_app_name).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tickIcon).visibility)
 assertEquals(View.GONE, row.findViewById<View>(R.id.previewIcon).visibility)
        clickRow(0)
        assertEquals(R.id.updateApplicationFragment, nav.currentDestination?.id)
        assertEquals("Camera", activity.findViewById<TextView>(R.id.tv_app_name).text.toString())
    }

    @Test
    fun updateApplicationStoresAndSendsTheFlags() {
        openAllowedApps()
        clickRow(0)
        // Camera starts approved with show off. One tap must both store show=true and send a PUT
        // whose body still carries approved=true.
        tap(R.id.show)
        val puts = { server.requests("PUT", "/api/v1/devices/launcher-app/$IMEI") }
        assertTrue(await { puts().isNotEmpty() })
        val sent = puts().last().json()
        assertEquals("com.example.camera", sent.getString("packageName"))
        assertTrue(sent.getBoolean("show") && sent.getBoolean("approved"))
        val app = runBlocking { db.appsDao().findByPackageName("com.example.camera").first() }
        assertTrue(app.show && app.approved)
    }

    @Test
    fun lockdownSettingIsCreatedOnTheServerThenUpdated() {
        // The stored setting has no server id yet, so the first change has to create it on the
        // server with a POST.
        runBlocking { db.lockdownSettingsDao().insertAll(setting()) }
        open(R.id.lockdownSettingsFragment)
        val posts = settingRequests("POST").size
        val puts = settingRequests("PUT").size
        tap(R.id.enable_nfc_checkbox)
        // The id the server returns must be written into the same row, which is what turns the
        // next change into a PUT.
        assertTrue(await { stored()[0].remoteId.let { it != null && it == server.settings[IMEI]?.optString("_id") } })
        assertFalse(stored()[0].enableNFCAlways)
        assertEquals(posts + 1, settingRequests("POST").size)
        await(500) { false }
        tap(R.id.enable_gps_checkbox)
        assertTrue(await { settingRequests("PUT").size == puts + 1 })
        assertFalse(settingRequests("PUT").last().json().getBoolean("enableGPSAlways"))
        // There is still exactly one POST and one stored row, so the update did not create a
        // second setting.
        assertEquals(posts + 1, settingRequests("POST").size)
        assertEquals(1, stored().size)
    }

    @Test
    fun firstChangeAddsTheSingleSettingAndSpinnersAreStored() {
        // The table is empty here, so the first tap adds the row.
        open(R.id.lockdownSettingsFragment)
        tap(R.id.enable_airplane_checkbox)
        assertTrue(await { stored().size == 1 && stored()[0].enableAirplaneMode })
        assertTrue(activity.findViewById<CompoundButton>(R.id.enable_airplane_checkbox).isChecked)
        tap(R.id.enable_gps_checkbox)
        activity.findViewById<Spinner>(R.id.orientation_spinners).setSelection(1)
        await(500) { false }
        activity.findViewById<Spinner>(R.id.wallpaper_spinners).setSelection(3)
        // Spinner position 1 is stored as "Landscape" and position 3 as "Telkom", and every change
        // lands in the one existing row.
        assertTrue(await { stored()[0].let { !it.enableGPSAlways && it.orientation == "Landscape" && it.wallPaper == "Telkom" } })
        assertEquals(1, stored().size)
    }

    @Test
    fun addedSettingTakesEachToggleFromItsOwnSave() {
        open(R.id.lockdownSettingsFragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Reaches the fragment's view model directly and saves three toggles with mixed values
        // before addSetting. A value written to the wrong field, or a default in place of a save,
        // would then show in the stored row.
        val model = (host.childFragmentManager.fragments[0] as LockdownSettingsFragment).viewModel
        model.saveEnableNFCAlwaysOn(false)
        model.saveEnableGPSAlwaysOn(true)
        model.saveEnableDataAlwaysOn(true)
        model.addSetting()
        assertTrue(await { stored().isNotEmpty() })
        assertEquals(listOf(false, true, true), stored()[0].let { listOf(it.enableNFCAlways, it.enableGPSAlways, it.enableDataAlways) })
    }

    @Test
    fun volumeRangeAndApnWaitForBothFields() {
        runBlocking {
            // A remoteId is set so that saves go out as PUTs, and both paired inputs are enabled
            // on the stored row.
            db.lockdownSettingsDao().insertAll(setting().apply { remoteId = "r1"; enableVolumeRange = true; enableForceApn = true })
        }
        open(R.id.lockdownSettingsFragment)
        await { stored().isNotEmpty() }
        val puts = { settingRequests("PUT").size }
        val before = puts()
        val text = { id: Int, value: String -> activity.findViewById<EditText>(id).setText(value) }
        val click = { id: Int -> activity.findViewById<Button>(id).performClick(); await(500) { false } }
        text(R.id.min_edit_text, "2")
        click(R.id.add_volume_range)
        text(R.id.apn_edit_text, "internet")
        click(R.id.add_force_apn)
        // With only the minimum, or only the APN, entered, nothing is stored and no PUT is sent.
        assertEquals(null, stored()[0].minVolume)
        assertEquals(null, stored()[0].apn)
        assertEquals(before, puts())
        text(R.id.max_edit_text, "9")
        click(R.id.add_volume_range)
        assertTrue(await { stored()[0].maxVolume == "9" && puts() == before + 1 })
        // The minimum typed earlier is kept and sent once the maximum completes the pair.
        assertEquals("2", settingRequests("PUT").last().json().getString("minVolume"))
        text(R.id.apn_edit_text, "internet")
        text(R.id.apn_name_edit_text, "Net")
        click(R.id.add_force_apn)
        assertTrue(await { stored()[0].apnName == "Net" && stored()[0].apn == "internet" })
        assertTrue(await { puts() == before + 2 })
        assertEquals("Net", settingRequests("PUT").last().json().getString("apnName"))
    }

    @Test
    fun permissionsShowGrantsAndAskForThem() {
        // Enables the accessibility service and grants notification-policy access, the two grants
        // the screen should show as checked.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "com.pelvazo.launcher/com.pelvazo.launcher.service.LauncherAccessibilityService")
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationPolicyAccessGranted(true)
        open(R.id.permissionsFragment)
        val box = { id: Int -> activity.findViewById<CompoundButton>(id).isChecked }
        assertTrue(await { box(R.id.allow_accessibility_permission_checkbox) && box(R.id.allow_dnd_settings_checkbox) })
        assertFalse(box(R.id.allow_location_permission_checkbox))
        tap(R.id.allow_location_permission_checkbox)
        await { true }
        // Tapping the unchecked location box makes the activity request fine location permission.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        tap(R.id.allow_accessibility_permission_checkbox)
        // These grants are made in system settings, so each tap only opens that settings screen.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).nextStartedActivity.action)
        tap(R.id.allow_modify_system_settings_checkbox)
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
