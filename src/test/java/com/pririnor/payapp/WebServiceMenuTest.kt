package com.pririnor.payapp

import android.widget.TextView
import com.pririnor.payapp.common.app.setting.appinfo.AppInfoFragment
import com.pririnor.payapp.feature.webview.js.PayInAppBrowserJSInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A page in the in-app browser asks the payInAppBrowser bridge for a native
 * menu. A menu the app doesn't know goes back to the page's error callback with the request; the app-info menu is
 * routed (ServiceMenuRouter) to the home, which shows the app's info with its version.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebServiceMenuTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun pageOpensANativeMenu() {
        user.reachHome()
        val (_, web) = user.openInBrowser("https://m.pay.naver.com/benefit/home")
        val page = shadowOf(web)
        val bridge = page.getJavascriptInterface("payInAppBrowser") as PayInAppBrowserJSInterface

        bridge.showServiceMenu("""{"menuName":"lottery"}""")
        user.idleUntil { page.lastEvaluatedJavascript != null }
        assertEquals(
            """window.payInAppBrowserCallback.onErrorShowServiceMenu("{\"errorMessage\":\"Unknown menu request\",\"request\":\"{\\\"menuName\\\":\\\"lottery\\\"}\"}")""",
            page.lastEvaluatedJavascript,
        )

        bridge.showServiceMenu("""{"menuName":"appInfo"}""")
        val appInfo = { user.fragmentsOf(user.home).filterIsInstance<AppInfoFragment>().firstOrNull()?.dialog?.window?.decorView }
        user.idleUntil { appInfo()?.findViewById<TextView>(R.id.version_view)?.text?.isNotEmpty() == true }
        assertEquals("Version 3.7.1", appInfo()!!.findViewById<TextView>(R.id.version_view).text.toString())
    }
}
