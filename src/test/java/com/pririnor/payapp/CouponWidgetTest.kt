package com.pririnor.payapp

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * The launcher adds the small coupon widget (`CouponWidgetBackupProvider`, the manifest's receiver) and opens
 * the configuration screen its appwidget-provider file names; it lists the account's unused e-coupons from the
 * stand-in, the user picks the second and confirms; the widget draws that coupon's brand. The device counts as
 * verified for the user's pay (`AppUser.markDeviceVerified`).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CouponWidgetTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun couponWidgetDrawsTheCouponPickedInItsSetup() {
        synchronized(user.pay.state) {
            user.pay.state.eCoupons += PayServerState.ECoupon("PO-7001", "BR01", "Bean Cafe", "Iced Latte", "900011112222")
            user.pay.state.eCoupons += PayServerState.ECoupon("PO-7002", "BR02", "Corner Bakery", "Butter Bread", "900033334444")
        }
        user.reachHome()
        user.markDeviceVerified()
        val context = RuntimeEnvironment.getApplication()
        val (widget, setup) = user.configureWidget("CouponWidgetBackupProvider")

        // The setup lists the coupons by product; the user picks the bakery's and confirms.
        user.pickWidgetCard(setup.findViewById(R.id.cardListView), 1, "Butter Bread")
        setup.findViewById<View>(R.id.okButton).performClick()
        user.idleUntil { setup.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(setup).resultCode)

        // The widget draws the picked coupon's brand.
        val drawn = { shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widget) }
        user.idleUntil { "Corner Bakery" in widgetTexts(drawn()) }
        assertTrue(widgetTexts(drawn()).toString(), "Corner Bakery" in widgetTexts(drawn()))
    }
}
