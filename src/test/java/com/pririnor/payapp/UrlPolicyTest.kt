package com.pririnor.payapp

import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment
import com.pririnor.payapp.feature.webview.data.model.WebViewUrlPolicyModelSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The pay server's URL policies name the securities pages as ones no screenshot may take; the in-app
 * browser fetches them when it first opens, and once a page goes to a securities page the browser's window is
 * made secure (FLAG_SECURE); back on a page no policy names, it is not.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UrlPolicyTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun serverPolicyBlocksCaptureOnItsPages() {
        synchronized(user.pay.state) { user.pay.state.urlPolicies["preventScreenshot"] = listOf("m.pay.naver.com/securities/") }
        user.reachHome()
        val home = "https://m.pay.naver.com/benefit/home"
        val (browser, web) = user.openInBrowser(home)
        val fragment = (browser as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BaseWebViewFragment>().first()
        user.idleUntil { fragment.webViewUrlPolicyManager.getCurrentPolicyData().policies.isNotEmpty() }
        val secure = { browser.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
        val client = shadowOf(web).webViewClient

        client.onPageStarted(web, "https://m.pay.naver.com/securities/account?id=3", null)
        user.idleUntil { secure() }
        assertTrue(secure())

        client.onPageStarted(web, home, null)
        user.idleUntil { !secure() }
        assertFalse(secure())
    }

    @Test
    fun explicitNullFailCodeAndMessageReadAsNull() {
        val model = Json.decodeFromString(WebViewUrlPolicyModelSerializer, """{"failCode":null,"message":null}""")
        assertNull(model.failCode)
        assertNull(model.message)
    }
}
