package com.pririnor.payapp

import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.BaseGfpAd
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.InterstitialAdListener
import com.naver.gfpsdk.InterstitialAdManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A host app's interstitial load through the ad SDK's InterstitialAdManager, after the app's start. No
 * provider the app carries has an interstitial adapter (the tree holds only the adapter base), so the load ends in
 * the SDK's own no-adapter answer before any ad call is sent.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InterstitialNoAdapterTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun interstitialLoadEndsInTheNoAdapterAnswer() {
        user.reachHome()
        user.idleUntil { GfpSdk.isInitialized() }
        var failure: GfpError? = null
        val manager = InterstitialAdManager(user.activity, AdParam.Builder().setAdUnitId("pay_interstitial").build())
        manager.setListener(object : InterstitialAdListener() {
            override fun onAdFailed(interstitialAd: BaseGfpAd, error: GfpError) {
                failure = error
            }
        })
        manager.load()
        user.idleUntil { failure != null }
        assertEquals("GFP_NOT_REGISTERED_PROVIDER", failure?.subCode)
        assertFalse(manager.isReady)
        assertFalse(synchronized(user.pay.state) { user.pay.state.adCalls.any { it["u"] == "pay_interstitial" } })
    }
}
