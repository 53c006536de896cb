/*
 * Robolectric tests of how the launcher holds the device to its lockdown setting while
 * MainActivity runs. launchWith() stores a setting, waits until the fake agent has recorded NFC,
 * GPS and data on and airplane mode off, then clears those records, so each later check sees only
 * what broadcasts and callbacks cause. The tests cover receivers restoring state, volume clamping,
 * which NFC and network events are ignored, the recents button, and syncing added and removed
 * packages.
 */
package com.pelvazo.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.media.AudioManager
import android.media.AudioManager.STREAM_ALARM
import android.media.AudioManager.STREAM_MUSIC
import android.media.AudioManager.STREAM_RING
import android.media.AudioManager.STREAM_VOICE_CALL
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.nfc.NfcAdapter
import android.provider.Settings
import com.pelvazo.launcher.receiver.RecentAppsButtonReceiver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

class EnforcementTest : LauncherTest() {

    private fun launchWith() {
        runBlocking {
            db.lockdownSettingsDao().insertAll(setting().copy(enableAirplaneMode = true, enableRecentButton = false,
                enableVolumeRange = true, minVolume = "40", maxVolume = "60"))
        }
        launch()
        assertTrue(await { agent.nfc == true && agent.gps == true && agent.data == true && agent.airplaneMode == false })
        // Resetting to null means a later non-null value proves a new action.
        agent.nfc = null; agent.gps = null; agent.data = null; agent.airplaneMode = null
    }

    private fun nfc(state: Int) = app.sendBroadcast(
        Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED).putExtra(NfcAdapter.EXTRA_ADAPTER_STATE, state))

    @Test
    fun receiversBringDeviceBackToSetting() {
        launchWith()
        nfc(NfcAdapter.STATE_OFF)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        app.sendBroadcast(Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED))
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // A lost network must also end with data forced back on.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(7)) }
        assertTrue(await { agent.nfc == true && agent.gps == true && agent.data == true && agent.airplaneMode == false })

        // Each bound is a percentage of that stream's own maximum (music 15 steps, the others 7).
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(STREAM_MUSIC, 15, 0)
        audio.setStreamVolume(STREAM_RING, 0, 0)
        audio.setStreamVolume(STREAM_VOICE_CALL, 7, 0)
        audio.setStreamVolume(STREAM_ALARM, 1, 0)
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
        val volumes = { listOf(STREAM_MUSIC, STREAM_RING, STREAM_VOICE_CALL, STREAM_ALARM).map { audio.getStreamVolume(it) } }
        // The setting allows 40 to 60 percent of each stream's maximum. Music at 15 of 15 drops to
        // 9, which is 60 percent. Ring at 0 of 7 rises to 2 and voice call at 7 drops to 4,
        // because 2.8 and 4.2 come out rounded down. Alarm at 1 rises to the same minimum of 2.
        assertTrue(await { volumes() == listOf(9, 2, 4, 2) })
    }

    @Test
    fun onlyFinalNfcOffAndNonCellularNetworkAct() {
        launchWith()
        // Only STATE_OFF counts, so turning-off and on events must leave the NFC record null.
        nfc(NfcAdapter.STATE_TURNING_OFF)
        nfc(NfcAdapter.STATE_ON)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetwork.newInstance(8)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(cm).setNetworkCapabilities(network, caps)
        // A network with cellular transport is ignored, while the same network reported as Wi-Fi
        // must force data on.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        // The condition has to stay false for the whole second, which shows nothing acted.
        assertFalse(await(1_000) { agent.nfc != null || agent.data != null })

        shadowOf(caps).removeTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        assertTrue(await { agent.data == true })
    }

    /** Below Android 12 MainActivity registers this receiver; SDK 35 does not, so it is driven directly. */
    @Test
    fun recentsButtonBringsHomeBackWhenDisabled() {
        launchWith()
        // Drops the activities started during launch, so only the receiver's start is checked.
        shadowOf(app).clearNextStartedActivities()
        // The close-system-dialogs intent carries "recentapps" as its reason, which is the case
        // this receiver acts on.
        RecentAppsButtonReceiver().onReceive(app, Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"))
        assertTrue(await { shadowOf(app).peekNextStartedActivity()?.hasCategory(Intent.CATEGORY_HOME) == true })
    }

    /** Every package the table lacks is stored and reported, not only the first. */
    @Test
    fun packagesAddedAndRemovedFollowTheTableAndServer() {
        launchWith()
        // Waits for the startup upload of apps, so the checks below follow it.
        assertTrue(await { server.requests("POST", "/api/v1/devices/launcher-app/$IMEI").isNotEmpty() })
        val pkgs = listOf("com.example.one", "com.example.two")
        pkgs.forEach { install(it, it) }
        // The broadcast names only com.example.two, yet com.example.one must also end up stored
        // and posted.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.two")))
        val stored = { runBlocking { db.appsDao().getAll().first().map { it.packageName } } }
        // Joins the bodies of every POST to the path, with "/delete" appended for removals, so one
        // substring test covers all of them.
        val sent = { path: String -> server.requests("POST", "/api/v1/devices/launcher-app/$IMEI$path").joinToString { it.body } }
        assertTrue(await { stored().containsAll(pkgs) && pkgs.all { it in sent("") } })

        pkgs.forEach {
            // Both the activity and the package are removed, so neither still shows as installed.
            shadowOf(app.packageManager).removeActivity(ComponentName(it, "$it.Main"))
            shadowOf(app.packageManager).removePackage(it)
        }
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.two")))
        assertTrue(await { stored().none { it in pkgs } && pkgs.all { it in sent("/delete") } })
    }
}
