package com.pririnor.payapp

import android.webkit.WebView
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.cookie.NidCookieManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Over the login screen the app opens, the host asks the login SDK for its browser on
 * the sign-up page (NLoginGlobalUIManager.startWebviewActivity). The page's server makes the account and its script hands the login token to the
 * browser's nidapi bridge (joinCompleted); the browser exchanges it with the login server, the new account is
 * logged in (its session cookie kept) and the browser closes.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginBrowserJoinTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun signUpInTheLoginBrowserLogsTheNewAccountIn() {
        user.launch()
        user.allowPhonePermissions()
        val loginScreen = user.start(user.started(user.activity, com.navercorp.nid.login.normal.DorvoTecActivity::class.java)).get()
        NLoginGlobalUIManager.startWebviewActivity(loginScreen, "https://nid.naver.com/user2/join?lang=ko_KR", false)
        val browser = user.start(user.started(loginScreen, NidWebBrowserActivity::class.java)).get()
        val web = webView(browser.window.decorView)!!
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://nid.naver.com/user2/join?"))

        val loginToken = user.login.join("joineduser", "pass-word-2", "1000002", "1992-02-02")
        val nidapi = shadowOf(web).getJavascriptInterface("__nid_nidapi")
        nidapi.javaClass.getMethod("call", String::class.java, String::class.java)
            .invoke(nidapi, "joinCompleted", "{\"status\":\"login\",\"loginToken\":\"$loginToken\"}")
        user.idleUntil { browser.isFinishing }
        assertTrue(browser.isFinishing)
        assertEquals("joineduser", DorvoTecManager.getEffectiveId())
        assertTrue("NID_SES=" in NidCookieManager.getInstance().getCookie(user.login.url).orEmpty())
    }

    private fun webView(view: android.view.View): WebView? = view as? WebView
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
}
