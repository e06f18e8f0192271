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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowWebView
import payserver.PayServerState

/**
 * The home's banner (BannerHost through the ad SDK's BannerAdView) answered with the ad server's own markup
 * banner: the SDK's own provider (NdaBannerAdapter) renders the markup in its web view in the home's banner area, and
 * its impression is pinged. Robolectric's web view records the markup without an engine; [PageLoadingWebView] finishes
 * the page load as the engine would, which is the renderer's "loaded" signal.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [NdaMarkupBannerTest.PageLoadingWebView::class])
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

    /** A web view whose loaded markup page finishes (onPageStarted, onPageFinished on the main looper). */
    @Implements(WebView::class)
    class PageLoadingWebView : ShadowWebView() {
        @Implementation
        override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
            performSuccessfulPageLoadClientCallbacks()
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }
    }
}
