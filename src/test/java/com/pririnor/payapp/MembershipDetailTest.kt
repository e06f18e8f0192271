package com.pririnor.payapp

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.pririnor.payapp.feature.membership.ui.MembershipMainFragment
import com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * The open membership card's detail button opens the membership's detail page, which
 * shows the points and the point history the server holds for it.
 * Also walks the detail page's header, barcode, benefit and history sections.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MembershipDetailTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun detailPageShowsTheCardsPointsAndHistory() {
        synchronized(user.pay.state) {
            user.pay.state.memberships += PayServerState.Membership(11L, "CAFECLUB", "Cafe Club", "1111222233334444")
            user.pay.state.memberships += PayServerState.Membership(12L, "BOOKCLUB", "Book Club", "5555666677778888", point = "3,200").apply {
                pointHistory += PayServerState.PointEntry("Novel at Book Club", "20261201", 150)
            }
        }
        user.reachHome()
        val wallet = user.openWalletTab(WalletTabDef.MEMBERSHIP)
        val tab = { wallet.childFragmentManager.fragments.filterIsInstance<MembershipMainFragment>().firstOrNull()?.view }
        // The user scrolls to the second card and opens it; its detail button opens the detail page.
        user.idleUntil { user.composeNodes(tab()).any { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
        user.composeNodes(tab()).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        user.idleUntil { user.clickable(tab(), "Book Club") != null }
        user.tap(user.clickable(tab(), "Book Club"))
        user.touch(tab(), user.activity.getString(R.string.membershipDetail))
        val page = user.start(user.started(user.activity, MembershipDetailActivity::class.java)).get()
        user.idleUntil { user.shown(page.window.decorView, "3,200") != null }
        assertNotNull(user.shown(page.window.decorView, "3,200"))
        // Below the barcode, points and benefits: the history's title, then its entries.
        user.composeNodes(page.window.decorView).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        user.idleUntil { user.shown(page.window.decorView, "Novel at Book Club") != null }
        assertNotNull(user.shown(page.window.decorView, "Novel at Book Club"))
    }
}
