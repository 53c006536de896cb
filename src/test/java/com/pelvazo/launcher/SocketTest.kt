/*
 * SocketLauncherTest connects the launcher's own SocketClient to the server without enrolment;
 * SocketTest checks the fetch on connect, the two update events and that starting twice keeps one
 * connection. startSocket writes a random token into the server's token map, saves it locally with
 * PIN 1234, starts the client and waits for the server to count the IMEI as connected. The server
 * keeps only sockets whose token it knows and whose type is launcher. endSocket ends the client
 * after each test, so no connection carries into the next test on the shared server.
 */
package com.pelvazo.launcher

import com.pelvazo.launcher.data.db.entity.App
import com.pelvazo.launcher.data.model.Token
import com.pelvazo.launcher.data.repo.TokenRepository
import com.pelvazo.launcher.utils.SocketClient
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Saves a token the stand-in server issued and starts the app's own socket client. */
abstract class SocketLauncherTest : LauncherTest() {
    /**
     * The application's single SocketClient, so the test drives the same client the app uses.
     */
    val client: SocketClient get() = (app as PelvazoLauncherApplication).socketClient

    fun startSocket() {
        val token = UUID.randomUUID().toString()
        // Written under the server's monitor, since onSocket reads tokens on a server thread.
        synchronized(server) { server.tokens[token] = IMEI }
        TokenRepository(app).saveToken(Token(token, "1234"))
        client.start()
        assertTrue(await { server.isConnected(IMEI) })
    }

    @After
    fun endSocket() = client.end()

    /**
     * The first emission of the table's Flow, then its first row or null.
     */
    fun storedSetting() = runBlocking { db.lockdownSettingsDao().getAll().first().firstOrNull() }
    fun storedApp(pkg: String) = runBlocking { db.appsDao().findByPackageName(pkg).first() }
    fun addApp(pkg: String) {
        install(pkg, pkg)
        runBlocking { db.appsDao().insertAll(App(label = pkg, packageName = pkg, approved = true, show = true, icon = ByteArray(0))) }
    }
}

/**
 * Server-side key names; NFC is false here while setting() has it true, which the connect test
 * relies on.
 */
fun settingJson(wallpaper: String) = JSONObject("""{"enableLauncher":true,"enableDevicePullDown":false,
    "enableDataAlways":true,"enableNFCAlways":false,"enableGPSAlways":true,"enableAirplaneMode":false,
    "enablePowerButton":true,"enableRecentButton":true,"canViewAppIcon":true,"enableVolumeRange":false,
    "enableRotation":false,"textColor":"#000000","wallpaper":"$wallpaper","orientation":"Portrait"}""")

fun appJson(pkg: String, approved: Boolean) =
    JSONObject().put("label", pkg).put("packageName", pkg).put("approved", approved).put("show", approved)

class SocketTest : SocketLauncherTest() {

    @Test
    fun connectFetchesSettingAndAppsAndEventsApplyTheirPayloads() {
        addApp("com.example.a")
        synchronized(server) {
            server.settings[IMEI] = settingJson("Vodacom").put("_id", "s1")
            server.apps[IMEI] = mutableMapOf("com.example.a" to appJson("com.example.a", false))
        }
        launch()
        startSocket()
        assertTrue(await {
            // remoteId "s1" shows the local row took the server's _id, and NFC false shows the
            // fetched values were stored.
            storedSetting()?.let { it.remoteId == "s1" && it.wallPaper == "Vodacom" && !it.enableNFCAlways } == true &&
                !storedApp("com.example.a").approved
        })
        Thread.sleep(1000) // the update listeners are attached 1 s after start
        // Through emitSettingUpdated the server keeps its stored _id for the pushed setting.
        server.emitSettingUpdated(IMEI, settingJson("Telkom"))
        server.emitAppUpdated(IMEI, appJson("com.example.a", true))
        assertTrue(await { storedSetting()?.wallPaper == "Telkom" && storedApp("com.example.a").approved })
    }

    @Test
    fun startingAgainKeepsOneConnection() {
        launch()
        startSocket()
        // A second start while connected; after two seconds the IMEI must still appear only once
        // among connections.
        client.start()
        await(2_000) { false }
        assertEquals(1, synchronized(server) { server.connected.count { it == IMEI } })
    }
}
