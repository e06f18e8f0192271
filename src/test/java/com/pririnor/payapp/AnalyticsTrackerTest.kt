package com.pririnor.payapp

import analytics.AnalyticsHolder
import android.view.View
import app.tracker.ClientIdUtils
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app's start sends its screen view, the launch's LCS code (as a web
 * page view) once signed in, and a tap on the browser bar sends its click through the tracker SDK, whose delivery
 * batches them to the collector; the LCS code and the click also go out as pay traces. The start also hands
 * AnalyticsHolder its LCS and click-log senders, whose sends reach their own hosts. A second launch from the
 * launcher sends its screen view under the same client id, the tracker's id of this phone.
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
        user.home.requireView().findViewById<View>(com.pririnor.payapp.feature.webview.R.id.closeButton).performClick()

        val click = { events().firstOrNull { it.optString("type") == "click" && it.optString("click_area") == "browser.close" } }
        val lcs = { events().firstOrNull { it.optString("type") == "pageview" && it.optString("page_url").startsWith("client://npay.app/app/launch/loading") } }
        // The LCS code's pay trace: page, area and code from its path, no action.
        val lcsTrace = { synchronized(user.pay.collector.traces) { user.pay.collector.traces.any { it["service"] == "Mpayapp_common" && it["page"] == "app" && it["area"] == "launch" && "action" !in it } } }
        user.idleUntil { click() != null && lcs() != null && lcsTrace() && user.pay.collector.traces.any { it["page"] == "browser" } }
        // The start's screen view and the click, each as the tracker built it.
        assertTrue(events().toString(), events().any { it.optString("type") == "screenview" && it.optString("screen_name") == "MAIN" })
        assertEquals("Mpayapp.common", click()!!.optString("click_nsc"))
        assertTrue(events().toString(), lcs() != null && lcsTrace())
        // Each batch carries the envelope of the app's tracker setup; the heartbeat comes on its own.
        assertTrue(user.pay.collector.batches.filter { it.has("evts") }.all { it.has("env") && it.has("send_ts") })
        // The pay trace of the click: its code's group as the service, then page and area.
        val trace = mapOf("service" to "Mpayapp_common", "page" to "browser", "area" to "close", "action" to "click")
        assertTrue(user.pay.collector.traces.toString(), trace in user.pay.collector.traces)

        // The holder's senders, handed over at the start, reach their own hosts: as the coupon list sends its page
        // and a refresh click.
        AnalyticsHolder.sendLcs(LcsCode.ecouponCodeList)
        AnalyticsHolder.nClickLogger!!.send("Mpayapp.pay/tab.couponlistrefresh")
        val collector = user.pay.collector
        user.idleUntil { collector.lcs.isNotEmpty() && collector.clicks.isNotEmpty() }
        assertEquals(listOf(mapOf("url" to "client://npay.app/ecoupon/list", "referrer" to "")), collector.lcs)
        assertEquals(listOf(mapOf("section" to "Mpayapp.pay", "area" to "tab.couponlistrefresh")), collector.clicks)

        // The user leaves the app and launches it again: that start's screen view names the install by the same
        // client id as every batch before it, the one the tracker makes from the phone (not one made per start).
        val screenViews = { events().count { it.optString("type") == "screenview" && it.optString("screen_name") == "MAIN" } }
        val firstLaunch = screenViews()
        user.controller.pause().stop().destroy()
        user.launch()
        user.idleUntil { screenViews() > firstLaunch }
        val ids = synchronized(collector.batches) { collector.batches.mapNotNull { it.optJSONObject("env")?.opt("InfoKeyDeviceID") } }
        assertEquals(setOf(ClientIdUtils.getClientId(user.activity)), ids.toSet())
    }
}
