package com.pririnor.payapp

import com.pririnor.payapp.feature.benefit.ui.NGenPaypetFragment
import com.pririnor.payapp.feature.remit.ui.NGenRemitFragment
import com.pririnor.payapp.feature.stock.ui.StockFragment
import com.pririnor.payapp.feature.wallet.ui.WalletFragment as YouthWalletFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A youth member's bar reads my wallet, pay pet, payment,
 * remit, stock; the wallet tab is the youth wallet home, the pay-pet tab loads the pay-pet home page,
 * the remit tab the remit home page, and the stock tab is the stock page.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YouthPagerTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun youthTabsShowTheYouthPages() {
        synchronized(user.pay.state) { user.pay.state.memberAgeCategory = "TEEN" }
        user.reachHome()

        user.tapTab(0)
        assertTrue(user.page.toString(), user.page is YouthWalletFragment)

        user.tapTab(1)
        val payPet = shadowOf((user.page as NGenPaypetFragment).getWebView())
        user.idleUntil { payPet.lastLoadedUrl != null }
        assertTrue(payPet.lastLoadedUrl, payPet.lastLoadedUrl.startsWith(user.pay.url.trimEnd('/')) && "paypet" in payPet.lastLoadedUrl)

        user.tapTab(3)
        val remit = shadowOf((user.page as NGenRemitFragment).getWebView())
        user.idleUntil { remit.lastLoadedUrl != null }
        assertTrue(remit.lastLoadedUrl, remit.lastLoadedUrl.startsWith(user.pay.url.trimEnd('/')) && "remit" in remit.lastLoadedUrl)

        user.tapTab(4)
        assertTrue(user.page.toString(), user.page is StockFragment)
    }
}
