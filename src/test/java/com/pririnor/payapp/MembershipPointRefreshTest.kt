package com.pririnor.payapp

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pririnor.payapp.feature.membership.ui.MembershipMainFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * A point card's refresh. The membership widget's setup syncs the picked card's points
 * (the point sync marks the card as read), so the membership tab shows the card with its points and
 * the refresh button; the points change on the server, and the button's tap shows the new points.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MembershipPointRefreshTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theRefreshButtonShowsTheCardsNewPoints() {
        val card = PayServerState.Membership(11L, "CAFECLUB", "Cafe Club", "1111222233334444", point = "1200")
        synchronized(user.pay.state) { user.pay.state.memberships += card }
        user.reachHome()
        user.markDeviceVerified()
        val (_, setup) = user.configureWidget("MembershipSmallWidgetProvider")
        user.pickWidgetCard(setup.findViewById(R.id.cardListView), 0, "Cafe Club")
        setup.findViewById<View>(R.id.okButton).performClick()
        user.idleUntil { setup.isFinishing }

        val wallet = user.openWalletTab(WalletTabDef.MEMBERSHIP)
        val tab = { wallet.childFragmentManager.fragments.filterIsInstance<MembershipMainFragment>().firstOrNull()?.view }
        val refresh = { user.composeNodes(tab()).firstOrNull { "Refresh button" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        val points = { user.composeNodes(tab()).flatMap { it.texts } }
        user.idleUntil { refresh() != null && "1200" in points() }
        synchronized(user.pay.state) { card.point = "1500" }
        user.tap(refresh())
        user.idleUntil { "1500" in points() }
        assertTrue(points().toString(), "1500" in points() && "1200" !in points())
    }
}
