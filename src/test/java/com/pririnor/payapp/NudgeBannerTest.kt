package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * Once a pay code is paid, the pay page asks the ad server for its nudge banner; closing
 * the receipt shows the banner with its text, and a tap on it opens its link in the in-app browser.
 * The nudge view's banner, through GfpBannerLoader, is the ad SDK's native
 * ad bound into the app's layout (GfpNativeAdView in NativeAdViewBinding).
 * The ad SDK pings the ad server's event tracking for the loaded ad, and for the tap.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NudgeBannerTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun closedReceiptShowsTheNudgeBannerWhichOpensItsLink() {
        val title = "Pay with points, 2% back"
        val link = "https://ads.example/nudge/points"
        val ad = PayServerState.NudgeAd(title, link)
        synchronized(user.pay.state) { user.pay.state.nudgeAds += ad }
        val pings = { synchronized(user.pay.state) { user.pay.state.adEvents.toList() } }
        user.reachHome()
        val page = user.home.requireView()
        user.payShownCode(5_000, "Corner Cafe")

        val close = page.findViewById<View>(R.id.detailLeftIcon)
        user.idleUntil { close.isShown && synchronized(user.pay.state) { user.pay.state.adUnitsAsked.isNotEmpty() } }
        user.idle()
        close.performClick()
        val banner = page.findViewById<FrameLayout>(R.id.frame_nudge_ad)
        val text = { textViews(banner).firstOrNull { it.isShown && it.text.toString() == title } }
        user.idleUntil { text() != null }
        assertEquals(title, text()?.text?.toString())
        assertEquals("pay_nudge_qr", synchronized(user.pay.state) { user.pay.state.adUnitsAsked.last() })
        user.idleUntil { ("ackImpressions" to ad.id) in pings() }
        assertEquals(emptyList<Any>(), pings().filter { it.first == "clicks" })

        banner.findViewById<View>(R.id.titleButton).performClick()
        val (_, web) = user.openBrowser()
        assertEquals(link, shadowOf(web).lastLoadedUrl)
        user.idleUntil { ("clicks" to ad.id) in pings() }
        assertEquals(listOf("clicks" to ad.id), pings().filter { it.first == "clicks" })
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
