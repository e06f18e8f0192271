/*
 * Checks that the wallet's sub-tab row drives its pager. From the home screen, the test waits for
 * a full tab row and confirms that the pager starts on the pay page. It then selects the coupon
 * tab and the membership tab in turn, and each time waits until the current page is a resumed
 * fragment of the expected class whose position maps back to that tab.
 */
package com.pririnor.payapp

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment
import com.pririnor.payapp.feature.membership.ui.MembershipMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The payment tab's sub-tab row switches its pager between the pay code, the coupons and
 * the membership cards.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletSubTabsTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun subTabsShowTheCouponAndMembershipPages() {
        user.reachHome()
        val wallet = user.page as WalletFragment
        val tabs = wallet.requireView().findViewById<TabLayout>(R.id.tabView)
        val pager = wallet.requireView().findViewById<ViewPager2>(R.id.pagerView)
        // Waits for one tab per WalletTabDef value, because the loop selects each tab by its
        // value's ordinal.
        user.idleUntil { tabs.tabCount == WalletTabDef.values().size }
        assertEquals(WalletTabDef.PAY, WalletTabDef.fromPosition(pager.currentItem, pager.adapter))

        // FragmentStateAdapter tags each page fragment "f" plus its item id, so while ids equal
        // positions this finds the page now shown.
        val shown = { wallet.childFragmentManager.findFragmentByTag("f" + pager.currentItem) as Fragment? }
        listOf(WalletTabDef.COUPON to CouponFragment::class, WalletTabDef.MEMBERSHIP to MembershipMainFragment::class).forEach { (tab, page) ->
            tabs.getTabAt(tab.ordinal)!!.select()
            // Both checks are needed because a page can already be the right fragment before it
            // has reached the resumed state.
            user.idleUntil { page.isInstance(shown()) && shown()!!.isResumed }
            assertEquals(tab, WalletTabDef.fromPosition(pager.currentItem, pager.adapter))
            assertTrue(page.isInstance(shown()) && shown()!!.isResumed)
        }
    }
}
