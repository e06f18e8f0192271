package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * SDK-ADS-2: the home's banner (BannerHost through the ad SDK's BannerAdView) answered with the ad server's own markup
 * banner: the SDK's own provider (NdaBannerAdapter) renders the markup in its web view in the home's banner area, and
 * its impression is pinged.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NdaMarkupBannerTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun homeBannerShowsTheAdServersMarkup() {
        val state = user.pay.state
        val ad = PayServerState.NdaAd(PayServerState.NdaKind.BANNER, "Transit refund day", "https://ads.example/transit")
        synchronized(state) { state.ndaAds["pay_home_banner_1"] = ad }
        user.reachHome()
        val area = user.activity.findViewById<FrameLayout>(R.id.gfdBannerContainer)
        val web = { webViews(area).firstOrNull { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains(">Transit refund day</a>") == true } }
        user.idleUntil { web() != null }
        assertTrue(web() != null)
        user.idleUntil { synchronized(state) { state.adEvents.any { it.second == ad.id } } }
        assertTrue(synchronized(state) { state.adEvents.any { it.second == ad.id } })
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
