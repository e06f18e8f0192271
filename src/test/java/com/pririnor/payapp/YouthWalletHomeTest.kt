package com.pririnor.payapp

import com.pririnor.payapp.feature.wallet.ui.WalletFragment as YouthWalletFragment
import com.pririnor.payapp.feature.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * A youth member's wallet tab opens the youth wallet home; its balance card shows
 * the balance of the account the stand-in holds, and the favourite-friends module the friend the member favoured;
 * tapping that friend opens the friend's remit page. The remit module lists the money the member was sent.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YouthWalletHomeTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun walletHomeShowsBalanceAndFavouriteFriend() {
        val (balance, accountNo) = synchronized(user.pay.state) {
            user.pay.state.memberAgeCategory = "TEEN"
            user.pay.state.pointBalance = 12_000L + System.nanoTime() % 1000
            user.pay.state.payMoneyAccountNo = "3333-02-" + (1_000_000 + System.nanoTime() % 1_000_000)
            user.pay.state.favoriteFriends += PayServerState.Friend("friend-1", "Minji Seo", "010-2345-6789")
            user.pay.state.receivedRemits += PayServerState.ReceivedRemit("remit-1", "Jisoo Park", 5_000L, "Lunch")
            "%,d won".format(user.pay.state.pointBalance) to user.pay.state.payMoneyAccountNo
        }
        user.reachHome()

        user.tapTab(0)
        val wallet = user.page as YouthWalletFragment
        user.idleUntil { listOf(balance, accountNo, "Minji Seo", "Jisoo Park").all { user.shown(wallet.view, it) != null } }
        assertNotNull(user.composeNodes(wallet.view).flatMap { it.texts }.toString(), user.shown(wallet.view, balance))
        assertNotNull(accountNo, user.shown(wallet.view, accountNo))
        assertNotNull(user.shown(wallet.view, "Minji Seo"))
        // The remit module lists the money the member was sent.
        assertNotNull(user.composeNodes(wallet.view).flatMap { it.texts }.toString(), user.shown(wallet.view, "Jisoo Park"))

        // A tap on the favourite friend opens the remit page the server gives for that friend.
        user.tap(user.clickable(wallet.view, "Minji Seo"))
        val remitPage = user.started(user.activity, WebViewActivity::class.java).dataString.orEmpty()
        assertTrue(remitPage, remitPage.startsWith(user.pay.url + "/remit/select/") && "friendNo=friend-1" in remitPage)
    }
}
