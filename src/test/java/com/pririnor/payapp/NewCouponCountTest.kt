package com.pririnor.payapp

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.pririnor.payapp.common.app.notification.feature.FeatureNotification
import com.pririnor.payapp.common.app.tab.coupon.CouponTabType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * The "new coupon" counts. Two gift cards wait for the account on the coupon server; the payment
 * tab's sync of the coupon notifier (FeatureNotificationCenter through CouponNotifier: gift cards synced into
 * Room, one new-gift notification each) counts them as two new e-coupons, shown as the coupon sub-tab's badge, and
 * the user's opening of the coupon sub-tab clears the count and the badge.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewCouponCountTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun waitingGiftCardsCountAsNewUntilTheCouponTabOpens() {
        synchronized(user.pay.state) {
            user.pay.state.giftCards += listOf(PayServerState.GiftCard(501L, "Mina Kim", 30_000L), PayServerState.GiftCard(502L, "Joon Park", 10_000L))
        }
        user.reachHome()
        val eCoupons = { (user.page as WalletFragment).featureNotificationCenter.notifications.value.filterIsInstance<FeatureNotification.Coupon>()
            .firstOrNull { it.couponTabType == CouponTabType.E_COUPON }?.count }
        val badge = {
            val tabs = user.page!!.requireView().findViewById<TabLayout>(R.id.tabView)
            tabs.getTabAt(WalletTabDef.values().indexOf(WalletTabDef.COUPON))?.customView?.findViewById<View>(R.id.tabBadgeView)?.isShown == true
        }
        user.idleUntil { eCoupons() == 2 && badge() }
        assertEquals(2, eCoupons())
        assertTrue(badge())
        user.openWalletTab(WalletTabDef.COUPON)
        user.idleUntil { eCoupons() == 0 && !badge() }
        assertEquals(0, eCoupons())
        assertFalse(badge())
    }
}
