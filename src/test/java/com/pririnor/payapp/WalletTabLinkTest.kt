package com.pririnor.payapp

import android.content.Intent
import android.net.Uri
import androidx.viewpager2.widget.ViewPager2
import com.pririnor.payapp.feature.asset.ui.MyAssetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A payment link names the payment tab's sub-tab it opens (WalletFragment.resolveDefaultTab): from
 * another tab, the coupon link brings the payment tab back on its coupon page; the plain pay link then opens
 * the default payment sub-tab (QR pay, none chosen yet).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletTabLinkTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun paymentLinksOpenTheirSubTab() {
        user.reachHome()
        val wallet = user.openWalletTab(WalletTabDef.PAY)
        val pager = wallet.requireView().findViewById<ViewPager2>(R.id.pagerView)
        val shown = { WalletTabDef.fromPosition(pager.currentItem, pager.adapter) }

        user.tapTab(0)
        assertTrue(user.page is MyAssetFragment)
        openLink("naverpayapp://showservicemenu?menuName=payment&subMenuName=coupon")
        user.idleUntil { user.page === wallet && shown() == WalletTabDef.COUPON }
        assertTrue(user.page === wallet)
        assertEquals(WalletTabDef.COUPON, shown())

        // The plain pay link opens the payment sub-tab stored as the default: QR pay while none was chosen.
        openLink("naverpayapp://showservicemenu?menuName=payment&subMenuName=pay")
        user.idleUntil { shown() == WalletTabDef.PAY }
        assertEquals(WalletTabDef.PAY, shown())
    }

    private fun openLink(link: String) {
        Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        user.idle()
    }
}
