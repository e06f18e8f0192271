package com.pririnor.payapp

import android.location.LocationManager
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The coupon home's pages for a list it could not load and for one with no coupons. With no
 * coupon shown, a failed load shows the error page; its retry button loads again, and a list that
 * comes back empty shows the empty page.
 * Also walks the coupon error page (CouponErrorContent).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CouponHomeStatesTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun failedLoadShowsTheErrorPageWhoseRetryShowsTheEmptyPage() {
        synchronized(user.pay.state) { user.pay.state.onSiteCouponsFail = true }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        user.reachHome()
        val wallet = user.openWalletTab(WalletTabDef.COUPON)
        val home = { wallet.childFragmentManager.fragments.filterIsInstance<CouponFragment>().firstOrNull()?.view }
        val errorTitle = user.activity.getString(R.string.DATA_ERROR_TITLE)
        val emptyTitle = user.activity.getString(R.string.coupon_empty_onsite_title)
        user.idleUntil { user.shown(home(), errorTitle) != null }
        assertNotNull(user.shown(home(), errorTitle))

        // The coupon server answers again, with no coupon for the account; the user taps retry.
        synchronized(user.pay.state) { user.pay.state.onSiteCouponsFail = false }
        user.touch(home(), user.activity.getString(R.string.RETRY_BUTTON))
        user.idleUntil { user.shown(home(), emptyTitle) != null }
        assertNotNull(user.shown(home(), emptyTitle))
        assertNull(user.shown(home(), errorTitle))
    }
}
