/*
 * Tests the grid tap that starts an app and the hidden login dialog that leads to the admin menu.
 * openDialog taps the root layout four times, idles the looper and takes the "login_dialog"
 * DialogFragment from the home fragment's child manager; enter types a PIN and clicks the positive
 * button. onMenu checks the nav controller's current destination against adminSettingsFragment.
 * The PIN tests cover enrolment with no stored token, a local PIN match, a server PIN match, a
 * dialog restored after recreation, and an agent with no IMEI.
 */
package com.pelvazo.launcher

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.pelvazo.launcher.data.db.entity.App
import com.pelvazo.launcher.data.model.Token
import com.pelvazo.launcher.data.repo.TokenRepository
import com.pelvazo.launcher.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class LoginTest : LauncherTest() {
    /**
     * Lazy, so it is built on the application of the running test.
     */
    private val tokens by lazy { TokenRepository(app) }

    @Test
    fun tapOnGridItemStartsThatApp() {
        install("com.example.shown", "Shown")
        runBlocking { db.appsDao().insertAll(App(label = "Shown", packageName = "com.example.shown", approved = true, show = true, icon = ByteArray(0))) }
        val activity = launch().get()
        val grid = activity.findViewById<GridView>(R.id.gridView)
        assertTrue(await { grid.adapter.count == 1 })
        // Clicks position 0 with a null view; the intent the item listener starts is read back
        // from the shadow activity.
        grid.performItemClick(null, 0, 0)
        assertEquals("com.example.shown", shadowOf(activity).nextStartedActivity.component?.packageName)
    }

    @Test
    fun withNoTokenThePinEnrolsStartsSocketAndOpensMenu() {
        val activity = launch().get()
        enter(openDialog(activity), "1234")
        // Enrolment and the socket connection both follow the PIN, so both are awaited.
        assertTrue(await { server.isConnected(IMEI) && onMenu(activity) })
        val sent = server.requests("POST", "/api/v1/devices/enroll")[0].json()
        // Pairs let one assert check that the enrollmentId sent is the IMEI and the PIN is the one
        // typed.
        assertEquals(IMEI to "1234", sent.getString("enrollmentId") to sent.getString("pin"))
        // single() fails if the server issued more than one token, so this also checks that the
        // stored token is the one issued.
        assertEquals(server.tokens.keys.single(), tokens.getToken()?.token)
        assertEquals("1234", tokens.getToken()?.pin)
    }

    @Test
    fun fourthQuickTapOpensDialogAndPauseResetsCount() {
        val activity = launch().get()
        val root = activity.findViewById<View>(R.id.root_layout)
        // Three taps, then 3100 ms of looper time pass before the fourth, so the dialog must not
        // appear; openDialog afterwards shows that four quick taps still open it.
        repeat(3) { root.performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(home(activity).childFragmentManager.findFragmentByTag("login_dialog"))
        openDialog(activity)
    }

    @Test
    fun tokenPinIsCheckedLocallyThenAgainstServer() {
        tokens.saveToken(Token("tok", "1111"))
        server.setPin(IMEI, "2222")
        val activity = launch().get()
        val dialog = openDialog(activity)
        // 3333 matches neither the stored 1111 nor the server's 2222, so the field shows
        // unmatched_pin and the dialog stays open.
        enter(dialog, "3333")
        val field = dialog.findViewById<EditText>(R.id.editTextInput)!!
        assertTrue(await { field.error == app.getString(R.string.unmatched_pin) })
        assertTrue(dialog.isShowing && !onMenu(activity))
        // 2222 differs from the stored PIN but matches the server, so the menu opens and the
        // stored PIN becomes 2222.
        enter(dialog, "2222")
        assertTrue(await { onMenu(activity) })
        assertEquals("2222", tokens.getToken()?.pin)
    }

    @Test
    fun storedPinOpensMenuAtOnceThenRefreshesPin() {
        tokens.saveToken(Token("tok", "1111"))
        server.setPin(IMEI, "2222")
        val activity = launch().get()
        enter(openDialog(activity), "1111")
        // A single idle with no await: a match with the stored PIN opens the menu without waiting
        // for the network, and the server's PIN is written afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(onMenu(activity))
        assertTrue(await { tokens.getToken()?.pin == "2222" })
    }

    @Test
    fun loginDialogRecreatedWithTheActivityStillOpensMenu() {
        tokens.saveToken(Token("tok", "1111"))
        val controller = launch()
        openDialog(controller.get())
        // recreate destroys and rebuilds the activity; the restored fragment found under the same
        // tag must still navigate the new activity.
        val activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = home(activity).childFragmentManager.findFragmentByTag("login_dialog") as DialogFragment
        enter(fragment.dialog as AlertDialog, "1111")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(onMenu(activity))
    }

    @Test
    fun noImeiShowsAgentMessage() {
        // With no IMEI from the agent, the exact toast text is checked and the menu must stay
        // closed.
        agent.imei = null
        val activity = launch().get()
        enter(openDialog(activity), "1234")
        assertTrue(await { ShadowToast.getTextOfLatestToast() == "Could not get imei from device. Problem with MDM agent." })
        assertFalse(onMenu(activity))
    }

    private fun nav(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * The first child of the nav host, the start destination that owns the login dialog.
     */
    private fun home(activity: MainActivity) = nav(activity).childFragmentManager.fragments[0]

    private fun onMenu(activity: MainActivity) =
        nav(activity).navController.currentDestination?.id == R.id.adminSettingsFragment

    private fun openDialog(activity: MainActivity): AlertDialog {
        repeat(4) { activity.findViewById<View>(R.id.root_layout).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = home(activity).childFragmentManager.findFragmentByTag("login_dialog") as DialogFragment
        return fragment.dialog as AlertDialog
    }

    private fun enter(dialog: AlertDialog, pin: String) {
        dialog.findViewById<EditText>(R.id.editTextInput)!!.setText(pin)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }
}
