package com.pririnor.payapp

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
 * What the in-app browser does with the links of its page (the web view asks its client
 * before it leaves a page). A plain https link is left to the web view; a naverapp link is the
 * app's and is never loaded (profile does nothing); the pay close-webview link goes back one page
 * while the page has history and closes the browser once it has none.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowserPageLinksTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun pageLinksTheBrowserTakes() {
        user.reachHome()
        val first = "https://event.example/pay?id=7"
        val next = "https://event.example/pay/next"
        val close = "https://new-m.pay.example/close/webview"
        val (browser, web) = user.openInBrowser(first)
        val client = shadowOf(web).webViewClient

        assertFalse(client.shouldOverrideUrlLoading(web, next))
        // The web view loads the page itself: its history holds both pages.
        shadowOf(web).pushEntryToHistory(first)
        shadowOf(web).pushEntryToHistory(next)

        assertTrue(client.shouldOverrideUrlLoading(web, "naverapp://profile"))
        user.idle()
        assertFalse(browser.isFinishing)

        assertTrue(client.shouldOverrideUrlLoading(web, close))
        user.idle()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(browser.isFinishing)

        assertTrue(client.shouldOverrideUrlLoading(web, "$close?from=event"))
        user.idleUntil { browser.isFinishing }
        assertTrue(browser.isFinishing)
        assertEquals(1, shadowOf(web).goBackInvocations)
    }
}
