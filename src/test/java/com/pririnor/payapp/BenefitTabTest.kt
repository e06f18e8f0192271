/*
 * Drives the app to its home, opens the second bottom tab, waits for its web view to record a
 * load, and compares that address with the test server's url.
 */
package com.pririnor.payapp

import com.pririnor.payapp.feature.benefit.ui.BenefitFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The benefits tab loads its point page, from the host the app's base routing spec gives for
 * "new-point-page-url".
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BenefitTabTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun benefitsTabLoadsThePointPage() {
        user.reachHome()
        // Tabs are counted from zero, so index 1 is the second tab.
        user.tapTab(1)
        // The shadow records what the web view was asked to load.
        val page = shadowOf((user.page as BenefitFragment).getWebView())
        user.idleUntil { page.lastLoadedUrl != null }
        // Only trailing slashes differ: the expected url, e.g. one ending in "/", is trimmed
        // before it is compared.
        assertEquals(user.pay.url.trimEnd('/'), page.lastLoadedUrl)
    }
}
