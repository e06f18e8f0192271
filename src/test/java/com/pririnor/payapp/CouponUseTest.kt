package com.pririnor.payapp

import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * An opened on-site coupon on the coupon home shows its barcode and number; the user moves on to the next
 * coupon, whose code shows in turn, and uses it on site: the coupon server marks it used and the card drops its
 * use button.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CouponUseTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun openedCouponShowsItsCodeAndTheNextIsUsedOnSite() {
        val latte = PayServerState.OnSiteCoupon("2001", "P2001", "Cafe Latte Shop", 2_000L)
        val books = PayServerState.OnSiteCoupon("2002", "P2002", "Corner Book Store", 1_000L)
        synchronized(user.pay.state) { user.pay.state.onSiteCoupons += listOf(latte, books) }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        user.reachHome()
        val wallet = user.openWalletTab(WalletTabDef.COUPON)
        val home = { wallet.childFragmentManager.fragments.filterIsInstance<CouponFragment>().firstOrNull()?.view }
        val list = { user.composeNodes(home()).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
        // The code's pager composes its page when laid out.
        val shownCode = { no: String ->
            composeRoots(home()!!).forEach { it.measureAndLayoutForTest() }
            user.composeNodes(home()).flatMap { it.texts }.firstOrNull { it.filter(Char::isDigit) == no }
        }

        user.idleUntil { user.clickable(home(), "Cafe Latte Shop") != null }
        user.tap(user.clickable(home(), "Cafe Latte Shop"))
        user.idleUntil { shownCode(latte.barcodeNo) != null }
        assertEquals("0000 0000 2001", shownCode(latte.barcodeNo))

        // The user moves down to the next coupon and opens it: its code shows.
        list().config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        user.idleUntil { user.clickable(home(), "Corner Book Store") != null }
        user.tap(user.clickable(home(), "Corner Book Store"))
        user.idleUntil { shownCode(books.barcodeNo) != null }
        assertEquals("0000 0000 2002", shownCode(books.barcodeNo))
        assertNull(shownCode(latte.barcodeNo))

        // The coupon names no payment partner, so its use runs at once.
        val use = user.activity.getString(R.string.coupon_card_primary_button)
        user.touch(home(), use)
        user.idleUntil { synchronized(user.pay.state) { books.status } == "USE" }
        user.idleUntil { user.shown(home(), use) == null }
        assertEquals("ISSUE", latte.status)
        assertEquals("USE", books.status)
        assertNull(user.shown(home(), use))
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList()
}
