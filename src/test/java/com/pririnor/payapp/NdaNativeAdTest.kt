package com.pririnor.payapp

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * The pay page's nudge banner (GfpBannerLoader) answered with the ad server's own native ad: the SDK's own
 * provider (NdaNativeNormalAdapter) gives the native ad the app binds into its layout, and its impression is pinged.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NdaNativeAdTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun nudgeBannerShowsTheAdServersNativeAd() {
        val state = user.pay.state
        val ad = PayServerState.NdaAd(
            PayServerState.NdaKind.NATIVE, "Points double week", "https://ads.example/points",
            description = "Earn twice on every payment", sponsor = "Pay", cta = "See more",
        )
        synchronized(state) { state.ndaAds["pay_nudge_qr"] = ad }
        user.reachHome()
        val page = user.home.requireView()
        user.payShownCode(5_000, "Corner Cafe")

        val close = page.findViewById<View>(R.id.detailLeftIcon)
        user.idleUntil { close.isShown && synchronized(state) { "pay_nudge_qr" in state.adUnitsAsked } }
        user.idle()
        close.performClick()
        val banner = page.findViewById<FrameLayout>(R.id.frame_nudge_ad)
        val shown = { textViews(banner).filter { it.isShown }.map { it.text.toString() } }
        user.idleUntil { "Points double week" in shown() }
        assertEquals(true, "Points double week" in shown())
        assertEquals(true, "Earn twice on every payment" in shown())
        user.idleUntil { synchronized(state) { state.adEvents.any { it.second == ad.id } } }
        assertEquals(true, synchronized(state) { state.adEvents.any { it.second == ad.id } })
    }

    /** A label's text colour comes as #RRGGBB or #RRGGBBAA; nine characters without the hash are no colour, so the style is dropped. */
    @Test
    fun labelColourWithoutItsHashIsRefused() {
        val style = { color: String -> NativeAsset.LabelStyleProperties.createFromJSONObject(JSONObject(mapOf("textColor" to color))) }
        assertEquals(Color.parseColor("#11FF00AA"), style("#FF00AA11")?.textColor)
        assertEquals(null, style("FF00AA11B"))
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
