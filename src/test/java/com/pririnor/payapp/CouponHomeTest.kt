package com.pririnor.payapp

import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * The coupon home under the payment tab lists the on-site coupons the coupon server holds for
 * the account; the user opens one, and its usage button opens the coupon's page in the in-app browser.
 * Also walks the coupon home's CouponNavHost, CouponUrls and OnSiteCouponDisplay.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CouponHomeTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun couponHomeListsTheAccountsCouponsAndOpensOne() {
        synchronized(user.pay.state) {
            user.pay.state.onSiteCoupons += PayServerState.OnSiteCoupon(
                "1001", "P1001", "Cafe Latte Shop", 2_000L, "Over 10,000 won", validUntil = System.currentTimeMillis() + 10L * 86_400_000L,
            )
            user.pay.state.onSiteCoupons += PayServerState.OnSiteCoupon("1002", "P1002", "Corner Book Store", 1_000L)
        }
        // The phone's location is off: the coupon home then marks no place coupon as near.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        user.reachHome()
        val wallet = user.openWalletTab(WalletTabDef.COUPON)
        val home = { wallet.childFragmentManager.fragments.filterIsInstance<CouponFragment>().firstOrNull()?.view }
        val list = { user.composeNodes(home()).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
        user.idleUntil { user.clickable(home(), "Cafe Latte Shop") != null }
        // The list starts with a spacer; the user scrolls down to the second coupon and back up to the first.
        scroll(list(), 2)
        user.idleUntil { user.clickable(home(), "Corner Book Store") != null }
        assertNotNull(user.clickable(home(), "Corner Book Store"))
        scroll(list(), 1)
        user.idleUntil { user.clickable(home(), "Cafe Latte Shop") != null }
        user.tap(user.clickable(home(), "Cafe Latte Shop"))

        // The opened coupon's usage button opens the coupon's page in the in-app browser.
        val usage = user.activity.getString(R.string.coupon_card_tertiary_button)
        user.touch(home(), usage)
        val (_, page) = user.openBrowser()
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.endsWith("coupon/detail/P1001"))
    }

    private fun scroll(list: SemanticsNode, index: Int) {
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        user.idle()
    }
}
