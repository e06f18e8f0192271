/*
 * Drives the app to its home as a user would, opens the first bottom tab, waits for that tab's web
 * view to record a load, and compares the loaded address with the test server's url.
 */
package com.pririnor.payapp

import com.pririnor.payapp.feature.asset.ui.MyAssetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The my-assets tab loads its finance page, from the host the app's base routing spec gives for
 * "new-finance-page-url".
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AssetTabTest {

    /**
     * One user per test instance, created before each test and stopped in tearDown.
     */
    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun assetsTabLoadsTheFinancePage() {
        user.reachHome()
        user.tapTab(0)
        // The cast fails the test if tab 0 is not MyAssetFragment.
        val page = shadowOf((user.page as MyAssetFragment).getWebView())
        user.idleUntil { page.lastLoadedUrl != null }
        // Trailing slashes are trimmed from the expected value, so a server url ending in "/"
        // matches a load recorded without it.
        assertEquals(user.pay.url.trimEnd('/'), page.lastLoadedUrl)
    }
}
