package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * Once the member is signed in, the home's banner host fetches the member's ad segment (GfdLoader, GET seg)
 * and its home-banner ad call (BannerHost.loadGfdAd through the ad SDK's BannerAdView) carries the segment as the
 * call's custom parameters; the answered banner's markup is put into the home's banner area and its impression is
 * pinged.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeBannerSegmentTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun homeBannerAdCallCarriesTheFetchedSegmentAndShowsTheBanner() {
        val state = user.pay.state
        val banner = PayServerState.BannerAd("Card cashback 5%", "https://ads.example/home/cashback")
        synchronized(state) {
            state.adSegment += mapOf("age" to "30s", "seg" to "pay heavy")
            state.bannerAds["pay_home_banner_1"] = banner
        }
        user.reachHome()
        val bannerCall = { synchronized(state) { state.adCalls.firstOrNull { it["u"] == "pay_home_banner_1" } } }
        user.idleUntil { bannerCall() != null }
        assertEquals("age:30s,seg:pay%20heavy", bannerCall()?.get("p"))

        val area = user.activity.findViewById<FrameLayout>(R.id.gfdBannerContainer)
        val web = { webViews(area).firstOrNull() }
        user.idleUntil { web() != null }
        assertTrue(shadowOf(web()).lastLoadDataWithBaseURL.data.contains(">Card cashback 5%</a>"))
        user.idleUntil { synchronized(state) { ("ackImpressions" to banner.id) in state.adEvents } }
        assertTrue(synchronized(state) { ("ackImpressions" to banner.id) in state.adEvents })
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
