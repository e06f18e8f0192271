package com.pririnor.payapp

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.pririnor.payapp.feature.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * APP-19 / APP-29: an outside inappbrowser link goes through SchemeActivity and the home's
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
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("naverpayapp://inappbrowser?url=" + Uri.encode(page)))
            .setClassName(user.activity.packageName, SchemeActivity::class.java.name)
        Robolectric.buildActivity(SchemeActivity::class.java, link).setup()
        val started = mutableListOf<Intent>()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        user.idleUntil {
            generateSequence { app.nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == WebViewActivity::class.java.name }
        }
        val browser = Robolectric.buildActivity(
            WebViewActivity::class.java,
            started.first { it.component?.className == WebViewActivity::class.java.name },
        ).setup().get()
        user.idleUntil { webView(browser.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals(page, shadowOf(webView(browser.window.decorView)!!).lastLoadedUrl)
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
