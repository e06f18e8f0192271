package com.pririnor.payapp

import com.pririnor.welritec.auth.keypad.web.DidFinishAuthResultCode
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
 * A member who hasn't agreed to share data with third parties gets the agreement page the
 * pay server names on the stock tab; once the member agrees there, the tab hides it and loads the
 * stock web home again.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StockTabTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun stockTabAsksForTheAgreementThenShowsTheStockHome() {
        val agreementPage = "https://terms.pay.naver.com/third-party/stock"
        val (stock, agreementLoaded) = user.openStockAgreement(agreementPage)
        assertEquals(agreementPage, agreementLoaded())
        assertTrue(stock.getFragmentContainerView().isShown)

        // The member agrees: the server keeps it, and the page tells the app its auth ended well.
        synchronized(user.pay.state) { user.pay.state.thirdPartyAgreed = true }
        user.stockAgreementBridge(stock).didFinishAuth(DidFinishAuthResultCode.SUCCESS.code)
        val home = shadowOf(stock.getWebView())
        user.idleUntil { !stock.getFragmentContainerView().isShown && home.reloadInvocations > 0 }
        assertFalse(stock.getFragmentContainerView().isShown)
        assertEquals(user.pay.url + "/", home.lastLoadedUrl)
        assertTrue(home.reloadInvocations > 0)
    }

    @Test
    fun stockTabKeepsAStockHomeParameterOnAnotherHostOut() {
        val (stock, _) = user.openStockAgreement("https://terms.pay.naver.com/third-party/stock")
        assertFalse(stock.isAllowedUrl("https://other.example/?marketCap=1"))
    }
}
