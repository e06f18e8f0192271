/*
 * Seeds a native-simple ad for the unit "pay_simple", then, once the home is reached and the SDK
 * reports itself initialized, asks for that unit through AdCallManager, whose two callbacks fill
 * the test's `model` and `failure` variables that the polling waits read. A delivered model is
 * bound into a new GfpNativeSimpleAdView attached to the activity, the view's media subtree is
 * searched for an image that has a drawable, and the test then waits for any event recorded
 * against the ad's id.
 */
package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.naver.gfpsdk.AdCallManager
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.ExpandableAdListener
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.NativeSimpleAdModel
import com.naver.gfpsdk.NativeSimpleAdOptions
import com.naver.gfpsdk.ResponseInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * A host app's native simple ad through the ad SDK's ad call manager, after the app's start: the ad server's
 * own native simple ad (NdaNativeSimpleAdapter) bound into a GfpNativeSimpleAdView shows its main image, and its
 * impression is pinged.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NdaNativeSimpleAdTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun nativeSimpleAdShowsItsImage() {
        val state = user.pay.state
        val ad = PayServerState.NdaAd(PayServerState.NdaKind.NATIVE_SIMPLE, "Gift card sale", "https://ads.example/gift")
        // The seed is written under the state's monitor, the same lock every later read of
        // `adEvents` takes.
        synchronized(state) { state.ndaAds["pay_simple"] = ad }
        user.reachHome()
        // The ad call is made only after the app's start has initialized the SDK.
        user.idleUntil { GfpSdk.isInitialized() }
        // The callbacks assign these captured variables and `idleUntil` re-reads them on each
        // poll, so both start as null.
        var model: NativeSimpleAdModel? = null
        var failure: GfpError? = null
        AdCallManager.Builder(user.activity, AdParam.Builder().setAdUnitId("pay_simple").build())
            .setAdListener(object : ExpandableAdListener() {
                override fun onFailed(error: GfpError?, responseInfo: ResponseInfo?) {
                    failure = error
                }
            })
            .setNativeSimpleParams(NativeSimpleAdOptions.Builder().build()) { model = it }
            .build()
            .reload()
        // Waiting for either outcome keeps a failed load from timing out; `failure` is checked
        // first, so a load error is reported before `model!!` could throw.
        user.idleUntil { model != null || failure != null }
        assertEquals(null, failure)
        val adView = GfpNativeSimpleAdView(user.activity)
        // The view is attached with a fixed height of 400 so it can lay out and draw its media.
        user.activity.addContentView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400))
        adView.setNativeSimpleAd(model!!)
        // The search is redone on each poll because the media view fills its image only after
        // binding; an ImageView counts only once it has a drawable.
        val image = { imageViews(adView.mediaView).firstOrNull { it.drawable != null } }
        user.idleUntil { image() != null }
        assertTrue(image() != null)
        // `adEvents` holds pairs whose second element is the ad id; an event of any type for this
        // ad passes.
        user.idleUntil { synchronized(state) { state.adEvents.any { it.second == ad.id } } }
        assertTrue(synchronized(state) { state.adEvents.any { it.second == ad.id } })
    }

    /**
     * Collects ImageViews depth-first through every ViewGroup child; leaves that are neither give
     * nothing.
     */
    private fun imageViews(view: View): List<ImageView> = when (view) {
        is ImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { imageViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
