package com.pririnor.payapp

import androidx.fragment.app.FragmentActivity
import com.pririnor.payapp.feature.webview.js.PayInAppBrowserJSInterface
import com.pririnor.welritec.auth.keypad.web.DidFinishAuthResultCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A pay page in the in-app browser asks the payInAppBrowser bridge for the pay password on a session its
 * server opened (requestPayAuth); the app shows the secure keypad over the page, the user enters the password, the pay
 * stand-in checks it in that session, and the page's callback gets the session back with the success code.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebPayAuthTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun payPageGetsThePayPasswordCheckedInItsSession() {
        user.reachHome()
        // The page's server opened the pay-password session it hands the page.
        val session = "web-order-session-1"
        synchronized(user.pay.state) { user.pay.keypad.sessions[session] = emptyList() }
        val (browser, web) = user.openInBrowser("https://m.pay.naver.com/order/confirm?id=71")
        val page = shadowOf(web)

        (page.getJavascriptInterface("payInAppBrowser") as PayInAppBrowserJSInterface).requestPayAuth(session)
        user.enterPayPassword(browser as FragmentActivity)
        user.idleUntil { "onRequestPayAuth" in page.lastEvaluatedJavascript.orEmpty() }

        assertEquals(
            """window.payInAppBrowserCallback.onRequestPayAuth("{\"sessionKey\":\"$session\",\"resultCode\":\"${DidFinishAuthResultCode.SUCCESS.code}\"}")""",
            page.lastEvaluatedJavascript,
        )
        assertTrue(synchronized(user.pay.state) { session in user.pay.keypad.verifiedSessions })
    }
}
