package com.pririnor.payapp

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
 * The stock tab's third-party agreement page ends its auth without the member agreeing (the
 * member cancels): the tab asks the pay server again, which still has no agreement, so the tab keeps the
 * agreement page over the stock web home and reloads no home. A page on a host outside the app's web domain can't end the
 * auth through the app's bridge: its success report leaves the agreement page too.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StockAgreementRefusedTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun aCancelledOrForeignAuthKeepsTheAgreementPage() {
        val agreementPage = "https://terms.pay.naver.com/third-party/stock"
        val (stock, agreementLoaded) = user.openStockAgreement(agreementPage)
        assertEquals(agreementPage, agreementLoaded())

        // The member cancels on the agreement page: the page tells the app its auth ended with the user's cancel.
        user.stockAgreementBridge(stock).didFinishAuth(DidFinishAuthResultCode.USER_CANCEL.code)
        repeat(4) { user.idle() }
        user.idleUntil { agreementLoaded() != null }
        assertTrue(stock.getFragmentContainerView().isShown)
        assertEquals(agreementPage, agreementLoaded())
        assertEquals(0, shadowOf(stock.getWebView()).reloadInvocations)

        // The stock web view's page is the stand-in's, on a host outside the app's web domain: the bridge runs no call of such a
        // page, so even its report of a successful auth leaves the agreement page.
        val home = shadowOf(stock.getWebView()).getJavascriptInterface("payInAppBrowser") as PayInAppBrowserJSInterface
        home.didFinishAuth(DidFinishAuthResultCode.SUCCESS.code)
        repeat(4) { user.idle() }
        assertTrue(stock.getFragmentContainerView().isShown)
        assertEquals(agreementPage, agreementLoaded())
        assertEquals(0, shadowOf(stock.getWebView()).reloadInvocations)
    }
}
