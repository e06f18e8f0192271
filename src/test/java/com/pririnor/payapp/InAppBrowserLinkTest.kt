/*
 * Home is reached before the link arrives, so the link can travel from SchemeActivity through the
 * home to the in-app browser, and the test checks the page address survives that trip unchanged.
 */
package com.pririnor.payapp

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An outside inappbrowser link goes through SchemeActivity and the home's
 * feature-nav handler to the in-app browser, which loads the linked page.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InAppBrowserLinkTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun inAppBrowserLinkOpensThePage() {
        user.reachHome()
        val page = "https://event.example/pay?id=7"
        // Uri.encode escapes the page's "?" and "=", so "id=7" stays inside the link's url
        // parameter instead of becoming a parameter of the link itself.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("naverpayapp://inappbrowser?url=" + Uri.encode(page)))
            .setClassName(user.activity.packageName, SchemeActivity::class.java.name)
        Robolectric.buildActivity(SchemeActivity::class.java, link).setup()
        val (_, web) = user.openBrowser()
        // Comparing with the unencoded address checks the url parameter was decoded back exactly.
        assertEquals(page, shadowOf(web).lastLoadedUrl)
    }
}
