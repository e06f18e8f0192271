package com.pririnor.payapp

import com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * Two gift cards wait for the account at the coupon server. The user switches the coupon home to its
 * e-coupon tab, which lists both (sender and amount; after the switch the home's view gets no layout pass of its
 * own under Robolectric, so the list's rows are laid out where `AppUser.touch` lays the view out), opens the first
 * and accepts it: the stand-in records the acceptance and the card stops offering the choice; the other gift card
 * still waits.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftCardAcceptTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun aGiftCardOpenedInTheECouponTabIsAccepted() {
        synchronized(user.pay.state) {
            user.pay.state.giftCards += listOf(PayServerState.GiftCard(501L, "Mina Kim", 30_000L), PayServerState.GiftCard(502L, "Joon Park", 10_000L))
        }
        user.reachHome()
        val wallet = user.openWalletTab(WalletTabDef.COUPON)
        val home = { wallet.childFragmentManager.fragments.filterIsInstance<CouponFragment>().firstOrNull()?.view }
        val eCoupons = user.activity.getString(R.string.coupon_tab_e_coupon)
        user.idleUntil { user.clickable(home(), eCoupons) != null }
        user.tap(user.clickable(home(), eCoupons))

        // The e-coupon tab lists both gift cards; the user opens the first and accepts it.
        user.touch(home(), "Mina Kim")
        assertNotNull(user.shown(home(), "Joon Park"))
        assertNotNull(user.shown(home(), "10000"))
        val accept = user.activity.getString(R.string.coupon_ecoupon_accept_button)
        user.touch(home(), accept)
        user.idleUntil { user.shown(home(), accept) == null && user.pay.state.giftCards.first().status == "ACCEPTED" }
        assertNull(user.shown(home(), accept))
        synchronized(user.pay.state) {
            assertEquals(listOf("ACCEPTED", "WAIT_FOR_APPROVAL"), user.pay.state.giftCards.map { it.status })
        }
    }
}
