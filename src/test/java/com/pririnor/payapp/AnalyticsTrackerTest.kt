package com.pririnor.payapp

import android.view.View
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/**
 * CORE-25 / APP-28 / REST-37 / SDK-NT-1: the app's start sends its screen view and a tap on the browser bar
 * sends its click through the tracker SDK, whose delivery batches them to the collector; the click also goes
 * out as a pay trace.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnalyticsTrackerTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    private fun events(): List<JSONObject> = synchronized(user.pay.collector.batches) {
        user.pay.collector.batches.flatMap { batch ->
            val evts = batch.optJSONArray("evts") ?: return@flatMap emptyList()
            (0 until evts.length()).map { evts.getJSONObject(it) }
        }
    }

    @Test
    fun screenViewAndClickReachTheCollectors() {
        user.reachHome()
        user.home.requireView().findViewById<View>(com.pririnor.payapp.feature.webview.R.id.reloadButton).performClick()

        val click = { events().firstOrNull { it.optString("type") == "click" && it.optString("click_area") == "browser.close" } }
        user.idleUntil { click() != null && user.pay.collector.traces.any { it["page"] == "browser" } }
        // The start's screen view and the click, each as the tracker built it.
        assertTrue(events().toString(), events().any { it.optString("type") == "screenview" && it.optString("screen_name") == "MAIN" })
        assertEquals("Mpayapp.common", click()!!.optString("click_nsc"))
        // Each batch carries the envelope of the app's tracker setup; the heartbeat comes on its own.
        assertTrue(user.pay.collector.batches.filter { it.has("evts") }.all { it.has("env") && it.has("send_ts") })
        // The pay trace of the click: its code's group as the service, then page and area.
        val trace = mapOf("service" to "Mpayapp_common", "page" to "browser", "area" to "close", "action" to "click")
        assertTrue(user.pay.collector.traces.toString(), trace in user.pay.collector.traces)
    }
}
