package com.pririnor.payapp

import com.pririnor.payapp.feature.realestate.ui.RealEstateFragment
import com.pririnor.payapp.feature.webview.WebViewFragment
import com.pririnor.payapp.feature.webview.js.PayInAppBrowserJSInterface
import com.pririnor.welritec.auth.keypad.web.DidFinishAuthResultCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The real-estate tab holds its web home back from a member who hasn't agreed to share
 * data with third parties and shows the agreement page the pay server names; once the member agrees
 * there, the tab loads the real-estate web home (the address `RealEstateLinks` builds from the routing).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RealEstateTabTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun realEstateTabAsksForTheAgreementThenShowsItsHome() {
        val agreementPage = "https://terms.pay.naver.com/third-party/real-estate"
        synchronized(user.pay.state) {
            user.pay.state.thirdPartyAgreed = false
            user.pay.state.thirdPartyAgreementUrl = agreementPage
        }
        user.reachHome()
        user.tapTab(4)
        val estate = user.page as RealEstateFragment
        val agreement = { estate.childFragmentManager.findFragmentByTag("WebViewFragment") as? WebViewFragment }
        user.idleUntil { agreement()?.view?.let { shadowOf(agreement()!!.getWebView()).lastLoadedUrl } != null }
        assertEquals(agreementPage, shadowOf(agreement()!!.getWebView()).lastLoadedUrl)
        assertNull(shadowOf(estate.getWebView()).lastLoadedUrl)

        // The member agrees: the server keeps it, and the page tells the app its auth ended well.
        synchronized(user.pay.state) { user.pay.state.thirdPartyAgreed = true }
        val page = shadowOf(agreement()!!.getWebView()).getJavascriptInterface("payInAppBrowser") as PayInAppBrowserJSInterface
        page.didFinishAuth(DidFinishAuthResultCode.SUCCESS.code)
        val home = shadowOf(estate.getWebView())
        user.idleUntil { home.lastLoadedUrl != null }
        assertEquals(user.pay.url + "/map", home.lastLoadedUrl)
        assertFalse(estate.getFragmentContainerView().isShown)
    }
}
