package com.pririnor.payapp

import com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState
import wearstandin.WearStandIn

/**
 * Once the user is logged in, the start-up's coupon notifier watches the user's e-coupons; when the wallet's
 * coupon home brings one that reached the account after the watch registered (its e-coupon tab shows it under its
 * brand), the notifier sends the coupon update event to the registered watch.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PairedWatch.PlayWearable::class, PairedWatch.PlayServicesPresent::class])
class WatchCouponEventTest {

    private val user = AppUser()

    @After
    fun tearDown() {
        user.stop()
        WearStandIn.reset()
    }

    @Test
    fun couponChangeIsSentToTheWatch() {
        user.reachHome()
        val watch = PairedWatch(user)
        watch.ask("/auth/register/request", """{"clientId":"${WearStandIn.WATCH_NODE_ID}","publicKey":"${watch.publicKey}"}""")
        synchronized(user.pay.state) {
            user.pay.state.eCoupons += PayServerState.ECoupon("PO-7001", "BR01", "Bean Cafe", "Iced Latte", "900011112222")
        }
        val wallet = user.openWalletTab(WalletTabDef.COUPON)
        val home = { wallet.childFragmentManager.fragments.filterIsInstance<CouponFragment>().firstOrNull()?.view }
        val eCoupons = user.activity.getString(R.string.coupon_tab_e_coupon)
        user.idleUntil { user.clickable(home(), eCoupons) != null }
        user.tap(user.clickable(home(), eCoupons))
        // The tab's load brings the e-coupon; the tab shows it under its brand.
        user.idleUntil { user.shown(home(), "Iced Latte") != null }
        assertNotNull(user.shown(home(), "Bean Cafe"))

        val updated = { WearStandIn.sentToWatch.filter { it.path == "/coupon/updated" } }
        user.idleUntil { updated().isNotEmpty() }
        assertEquals(WearStandIn.WATCH_NODE_ID, updated().first().nodeId)
        assertTrue(updated().first().text.contains("\"path\":\"/coupon/updated\""))
    }
}
