/*
 * Tests how the launcher runs profile instances, whose ordered actions arrive either in the GET of
 * profile instances after the socket connects or in an executeLockDown event. Actions run in
 * order, their effects are stored locally and sent to the server, and progress is reported by PUTs
 * that the server keeps as instance reports and action reports. start installs one approved app,
 * clears both report lists, launches and connects the socket. Report lists are read under the
 * server's monitor, the same one its synchronized REST handler appends under.
 */
package com.pelvazo.launcher

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileInstanceTest : SocketLauncherTest() {

    /**
     * Each action starts as pending at 0 percent; data is Any so a test can pass a JSONObject, a
     * JSONArray or JSONObject.NULL.
     */
    private fun action(id: String, order: Int, action: String, data: Any) = JSONObject().put("_id", id)
        .put("order", order).put("action", action).put("actionData", data).put("percentage", 0).put("status", "pending")

    private fun instance(id: String, vararg actions: JSONObject) = JSONObject().put("_id", id)
        .put("profileId", "profile").put("deviceModel", "model").put("status", "pending").put("actions", JSONArray(actions.toList()))

    /**
     * Each report becomes "actionId status", e.g. "a1 completed".
     */
    private fun actionReports() = synchronized(server) {
        server.profileActionReports.map { it.getString("profileInstanceActionId") + " " + it.getString("status") }
    }

    private fun instanceReports() = synchronized(server) { server.profileInstanceReports.map { it.getString("status") } }

    private fun start() {
        addApp("com.example.a")
        // Cleared because the server, and its reports, outlive each test of the class.
        synchronized(server) { server.profileActionReports.clear(); server.profileInstanceReports.clear() }
        launch()
        startSocket()
    }

    @Test
    fun executeLockDownRunsActionsInOrderAndReportsProgress() {
        server.putProfileInstances(IMEI, JSONArray())
        start()
        Thread.sleep(1000) // the event listeners are attached 1 s after start
        server.emitExecuteLockDown(IMEI, instance("p1",
            action("a1", 1, "Lockdown setting", settingJson("Telkom")),
            action("a2", 2, "Launcher app", JSONArray().put(appJson("com.example.a", false)))))

        // Thirty seconds, since two actions run one after the other.
        assertTrue(await(30_000) { instanceReports().lastOrNull() == "completed" })
        // Two actions give two in-progress reports for the instance before the single completed
        // one.
        assertEquals(listOf("in-progress", "in-progress", "completed"), instanceReports())
        assertEquals(listOf("a1 in-progress", "a1 completed", "a2 in-progress", "a2 completed"), actionReports())
        // Each action's effect is checked on both sides: the setting and the app flag are stored
        // locally and also reached the server.
        assertEquals("Telkom", storedSetting()?.wallPaper)
        assertEquals("Telkom", server.settings[IMEI]?.getString("wallpaper"))
        assertFalse(storedApp("com.example.a").approved)
        assertFalse(server.apps[IMEI]!!["com.example.a"]!!.getBoolean("approved"))
        // A completed instance is no longer kept in the local table.
        assertTrue(runBlocking { db.profileInstanceDao().getAll().first().isEmpty() })
    }

    @Test
    fun failedActionHoldsTheNextIsReportedOnFetchAndRetryRunsStoredAction() {
        // b1 carries an empty setting object, so it fails, and b2 must not run after it.
        server.putProfileInstances(IMEI, JSONArray().put(instance("p2",
            action("b1", 1, "Lockdown setting", JSONObject()),
            action("b2", 2, "Launcher app", JSONArray().put(appJson("com.example.a", false))))))
        start()
        assertTrue(await { instanceReports() == listOf("in-progress", "failed") })
        assertEquals(listOf("b1 in-progress", "b1 failed"), actionReports())

        // Reconnecting fetches the instances again, and the failed b1 is reported a third time.
        client.end()
        client.start() // the next fetch reports the failed action again
        assertTrue(await { actionReports().size == 3 })
        assertEquals("b1 failed", actionReports()[2])
        // Eleven seconds with the looper running: the report count stays at 3 and the app stays
        // approved, so b2 did not run.
        await(11_000) { false } // one more pass of the action loop: b2 waits for b1
        assertEquals(3, actionReports().size)
        assertTrue(storedApp("com.example.a").approved)

        // A retry names b2 and brings its data, so it runs although b1 never succeeded.
        server.emitRetryProfileAction(IMEI, JSONObject().put("profileInstanceId", "p2").put("actionId", "b2")
            .put("action", "Launcher app").put("actionData", JSONArray().put(appJson("com.example.a", false))))
        assertTrue(await { !storedApp("com.example.a").approved })
        assertTrue(await { actionReports().last() == "b2 completed" })
    }

    @Test
    fun fetchedActionStatusInServerWordsIsStoredAndReported() {
        server.putProfileInstances(IMEI, JSONArray().put(instance("p6",
            action("e1", 1, "Launcher app", JSONArray()).put("status", "failed"))))
        start()
        assertTrue(await { actionReports().contains("e1 failed") })
    }

    @Test
    fun actionUpdateTheServerRefusedIsSentOnRetry() {
        server.putProfileInstances(IMEI, JSONArray())
        start()
        Thread.sleep(1000) // the event listeners are attached 1 s after start
        // With the quotes, only bodies holding the JSON string "completed" are refused with 500,
        // so in-progress reports still go through.
        synchronized(server) { server.refused.add("\"completed\"") }
        val data = JSONArray().put(appJson("com.example.a", false))
        server.emitExecuteLockDown(IMEI, instance("p7", action("f1", 1, "Launcher app", data)))
        // The refused PUT is found among recorded requests because the server records each request
        // before checking refused.
        val refused = { server.requests("PUT", "/api/v1/devices/profile-instances/$IMEI/profile-action")
            .any { it.body.contains("\"f1\"") && it.body.contains("completed") } }
        assertTrue(await { refused() })
        synchronized(server) { server.refused.clear() }
        server.emitRetryProfileAction(IMEI, JSONObject().put("profileInstanceId", "p7").put("actionId", "f1")
            .put("action", "Launcher app").put("actionData", data))
        // After refused is cleared, the retry's completed report is accepted.
        assertTrue(await { actionReports().lastOrNull() == "f1 completed" })
    }

    @Test
    fun unreadableSettingDataFailsWhenRunAndWhenRetried() {
        server.putProfileInstances(IMEI, JSONArray())
        start()
        Thread.sleep(1000) // the event listeners are attached 1 s after start
        // NULL setting data fails; the retry with an empty object fails too, giving four reports.
        server.emitExecuteLockDown(IMEI, instance("p3", action("c1", 1, "Lockdown setting", JSONObject.NULL)))
        assertTrue(await { actionReports().size == 2 })
        assertEquals(listOf("c1 in-progress", "c1 failed"), actionReports())

        server.emitRetryProfileAction(IMEI, JSONObject().put("profileInstanceId", "p3").put("actionId", "c1")
            .put("action", "Lockdown setting").put("actionData", JSONObject()))
        assertTrue(await { actionReports().size == 4 })
        assertEquals("c1 failed", actionReports()[3])
    }

    @Test
    fun finishedInstanceStopsItsLoopSoTheNextInstanceRuns() {
        server.putProfileInstances(IMEI, JSONArray())
        start()
        Thread.sleep(1000) // the event listeners are attached 1 s after start
        server.emitExecuteLockDown(IMEI, instance("p4",
            action("d1", 1, "Launcher app", JSONArray().put(appJson("com.example.a", true))).put("status", "completed")))
        Thread.sleep(1000) // the first pass of p4's loop
        server.emitExecuteLockDown(IMEI, instance("p5", action("d2", 1, "Launcher app", JSONArray().put(appJson("com.example.a", false)))))
        assertTrue(await(15_000) { actionReports() == listOf("d2 in-progress", "d2 completed") })
    }
}
