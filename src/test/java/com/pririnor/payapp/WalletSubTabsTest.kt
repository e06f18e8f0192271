package com.pririnor.payapp

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * CORE-6: the payment tab's sub-tab row switches its pager between the pay code and the coupons.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletSubTabsTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun couponSubTabShowsTheCouponPage() {
        user.reachHome()
        val wallet = user.page as WalletFragment
        val tabs = wallet.requireView().findViewById<TabLayout>(R.id.tabView)
        val pager = wallet.requireView().findViewById<ViewPager2>(R.id.pagerView)
        user.idleUntil { tabs.tabCount == WalletTabDef.values().size }
        assertEquals(WalletTabDef.PAY, WalletTabDef.fromPosition(pager.currentItem, pager.adapter))

        tabs.getTabAt(WalletTabDef.COUPON.ordinal)!!.select()
        val coupons = { wallet.childFragmentManager.findFragmentByTag("f" + pager.currentItem) as Fragment? }
        user.idleUntil { coupons() is CouponFragment && coupons()!!.isResumed }
        assertEquals(WalletTabDef.COUPON, WalletTabDef.fromPosition(pager.currentItem, pager.adapter))
        assertTrue(coupons() is CouponFragment && coupons()!!.isResumed)
    }
}
