package com.pririnor.payapp

import com.pririnor.payapp.feature.remit.ui.FriendListFragment
import com.pririnor.payapp.feature.wallet.ui.WalletFragment as YouthWalletFragment
import com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * A youth member opens the split bill from the wallet home's balance card, enters an
 * amount and picks a friend on the friend-list page, which goes back to its return address with the session key;
 * the app loads the picked friend under that key and splits the amount between the member and the friend.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplitBillRequestTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun pickedFriendComesBackUnderTheSessionKey() {
        val sessionKey = "pick-" + System.nanoTime()
        synchronized(user.pay.state) {
            user.pay.state.memberAgeCategory = "TEEN"
            user.pay.state.payMoneyAccountNo = "3333-02-" + (1_000_000 + System.nanoTime() % 1_000_000)
            // What the friend-list page keeps when the member picks a friend there.
            user.pay.state.pickedFriends[sessionKey] = listOf(PayServerState.Friend("friend-2", "Dahye Kim", "010-3456-7890"))
            user.pay.state.messageCards["card-1"] = "Thanks for dinner"
        }
        user.reachHome()
        user.tapTab(0)
        val wallet = user.page as YouthWalletFragment
        user.idleUntil { user.clickable(wallet.view, "Split a bill") != null }
        user.tap(user.clickable(wallet.view, "Split a bill"))

        val splitBill = { user.activity.supportFragmentManager.fragments.flatMap { listOf(it) + user.fragmentsOf(it) }.filterIsInstance<VelsaTroFragment>().firstOrNull() }
        user.idleUntil { splitBill()?.view?.let { view -> user.composeNodes(view).any { "0" in it.texts } } == true }
        val screen = checkNotNull(splitBill())
        listOf("2", "0", "0", "0", "0").forEach { user.touch(screen.view, it, exact = true) }
        user.touch(screen.view, "Velsatro confirm button")

        val picker = { screen.childFragmentManager.fragments.filterIsInstance<FriendListFragment>().firstOrNull() }
        user.idleUntil { picker()?.view != null }
        val web = checkNotNull(picker()).getWebView()
        shadowOf(web).webViewClient.onPageFinished(web, "samplewallet://redirect.example?sessionKey=$sessionKey")
        user.idleUntil { picker() == null && user.shown(screen.view, "Dahye Kim") != null }

        assertNotNull(user.composeNodes(screen.view).flatMap { it.texts }.toString(), user.shown(screen.view, "Dahye Kim"))
        assertEquals(sessionKey, screen.viewModel.sessionKeyState.value.currentData)
        assertEquals(listOf(10_000L, 10_000L), screen.viewModel.splitAmountListState.value.currentData.map { it.rawAmount.rawAmountText.toLong() })

        // The member confirms the split, keeps the first message card and sends the request.
        user.touch(screen.view, "Tro split confirm")
        user.idleUntil { user.shown(screen.view, "Bottomsheet velsatro complete") != null }
        user.touch(screen.view, "Bottomsheet velsatro complete")
        user.idleUntil { synchronized(user.pay.state) { user.pay.state.remitRequests.isNotEmpty() } }
        val request = synchronized(user.pay.state) { user.pay.state.remitRequests.single() }
        assertEquals("friend-2" to 10_000L, request.participants.single { !it.isHost }.let { it.friendId to it.amount })

        // Back on the wallet home, the remit module lists the request.
        user.idleUntil { user.shown(screen.view, "Velsatro request complete") != null }
        screen.requireDialog().onBackPressed()
        user.idle()
        user.idleUntil { user.shown(wallet.view, "Remit requested amount 20,000") != null }
        assertNotNull(user.composeNodes(wallet.view).flatMap { it.texts }.toString(), user.shown(wallet.view, "Remit requested amount 20,000"))
    }
}
