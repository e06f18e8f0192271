package com.pririnor.payapp

import com.naver.gfpsdk.GfpSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app's start starts the ad SDK (its start provider with GfpInitializer): the SDK's init call reaches
 * the ad server with the app's publisher code and keeps the ad cookie the server hands out, and the app gives the SDK
 * its user agent (GfpBannerInitializer from MainApplication). The pay page's nudge-banner ad call, after a payment,
 * then carries that cookie and the app's user agent.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdSdkStartTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun adSdkStartsWithThePublisherCodeAndItsAdCallCarriesTheCookieAndUserAgent() {
        val state = user.pay.state
        user.reachHome()
        user.idleUntil { GfpSdk.isInitialized() }
        assertEquals(listOf("payapp"), synchronized(state) { state.adInits.toList() })

        user.payShownCode(5_000, "Corner Cafe")
        val nudgeCall = { synchronized(state) { state.adCalls.lastOrNull { it["u"] == "pay_nudge_qr" } } }
        user.idleUntil { nudgeCall() != null }
        val call = checkNotNull(nudgeCall())
        assertEquals(state.adCookie, call["nc"])
        assertTrue(call["ua"].orEmpty(), call["ua"].orEmpty().startsWith("nApps (Android OS "))
    }
}
