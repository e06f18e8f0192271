package com.pririnor.payapp

import com.google.android.gms.ads.MobileAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app's start-up provider starts Google Mobile Ads (AdMobInitializer, AdMobManager); the in-app browser
 * registers its web view with the ads SDK before it loads a page of an allowed host (AdMobWebViewRegistrar from
 * BaseWebViewFragment), and leaves the web view of another host's page unregistered.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdMobStartTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun startInitializesAdsAndTheBrowserRegistersAnAllowedHostsPage() {
        user.reachHome()
        user.idleUntil { MobileAds.getInitializationStatus() != null }
        assertEquals(emptyMap<String, Any>(), MobileAds.getInitializationStatus()?.adapterStatusMap)

        val allowed = "https://shop.wallet.vendor.example/deals"
        val (_, web) = user.openInBrowser(allowed)
        assertEquals(allowed, shadowOf(web).lastLoadedUrl)
        assertTrue(MobileAds.isRegistered(web))

        val other = "https://event.example/pay?id=7"
        val (_, otherWeb) = user.openInBrowser(other)
        assertEquals(other, shadowOf(otherWeb).lastLoadedUrl)
        assertFalse(MobileAds.isRegistered(otherWeb))
    }
}
