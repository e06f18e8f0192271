package com.pririnor.payapp

import com.pririnor.payapp.feature.membership.ui.MembershipEmptyFragment
import com.pririnor.payapp.feature.membership.ui.MembershipFragment
import com.pririnor.payapp.feature.membership.ui.MembershipMainFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * The membership tab of a member with no membership card shows its empty page; once the
 * member has joined a membership elsewhere, the tab shown again reloads the list and shows the card.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MembershipEmptyTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun noCardShowsTheEmptyPageAndACardJoinedSinceShowsOnReturn() {
        user.reachHome()
        val wallet = user.openWalletTab(WalletTabDef.MEMBERSHIP)
        val tab = { wallet.childFragmentManager.fragments.filterIsInstance<MembershipMainFragment>().firstOrNull() }
        val page = { tab()?.childFragmentManager?.fragments?.lastOrNull() }
        user.idleUntil { page() is MembershipEmptyFragment && page()!!.view?.isShown == true }
        assertTrue("${page()}", page() is MembershipEmptyFragment && page()!!.view?.isShown == true)

        // The member joins a membership on the web; the user comes back to the app.
        synchronized(user.pay.state) {
            user.pay.state.memberships += PayServerState.Membership(11L, "CAFECLUB", "Cafe Club", "1111222233334444")
        }
        user.controller.pause().resume()
        user.idleUntil { page() is MembershipFragment && user.shown(page()?.view, "Cafe Club") != null }
        assertTrue("${page()}", page() is MembershipFragment)
        assertNotNull(user.shown(page()?.view, "Cafe Club"))
    }
}
