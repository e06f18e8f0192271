/*
 * Seeds two nearby coupons, one beside the position the test sets and one far from it, grants the
 * location permissions, enables location and sets `LocationStandIn.location`. After the home is
 * reached and a pay code exists, the pay page is scrolled to its coupon benefits section. The card
 * must first show the terms prompt and no coupon; tapping the prompt opens an agreement dialog,
 * and confirming it must leave the server's agreement flag set, the near coupon listed and the far
 * one and the prompt gone.
 */
package com.pririnor.payapp

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsFragment
import com.pririnor.payapp.feature.pay.ui.main.PaymentScreenType
import locationstandin.LocationStandIn
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * The pay page's coupon benefits card asks for the location-based-service terms; once the
 * member agrees to them, it lists the coupons of the shops near where the phone is (Play services' fused location,
 * the stand-in the run sets), not those of a shop far away.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [LocationCountryTest.PlayLocation::class])
class NearbyBenefitsTest {

    private val user = AppUser()

    @After
    fun tearDown() {
        // The location lives in a static field, so it is reset here to keep later tests from
        // reading it.
        LocationStandIn.location = null
        user.stop()
    }

    @Test
    fun benefitsCardListsTheCouponsNearThePhoneOnceTheLocationTermsAreAgreed() {
        synchronized(user.pay.state) {
            // Corner Cafe lies 0.0005 degrees from the set position in latitude and in longitude;
            // Harbor Bakery, at 35.1796/129.0756, lies more than 2 degrees away in each.
            user.pay.state.nearbyCoupons += PayServerState.NearbyCoupon("Corner Cafe", 37.5670, 126.9785, "1,000 won off")
            user.pay.state.nearbyCoupons += PayServerState.NearbyCoupon("Harbor Bakery", 35.1796, 129.0756, "10% off")
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Both fine and coarse permissions are granted, and location is switched on in the next
        // step, so the card is not blocked on either.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        LocationStandIn.location = Location("fused").apply { latitude = 37.5665; longitude = 126.9780 }
        user.reachHome()
        // The wait for an issued pay code confirms the pay page has loaded before it is scrolled.
        user.idleUntil { synchronized(user.pay.state) { user.pay.state.payCodes.isNotEmpty() } }

        user.scrollPayPageTo(PaymentScreenType.PAYMENT_COUPON_BENEFITS)
        // The fragment is looked up again on each call, since the card's fragment is created only
        // once its section comes into view.
        val benefits = { user.fragmentsOf(user.home).filterIsInstance<CouponBenefitsFragment>().firstOrNull() }
        val terms = user.activity.getString(R.string.locationTermsNotAgreedText)
        user.idleUntil { user.shown(benefits()?.view, terms) != null }
        // Before the terms are agreed, the card lists no coupon at all, even the near one.
        assertNull(user.shown(benefits()?.view, "Corner Cafe"))

        // The member opens the terms from the card and agrees.
        user.touch(benefits()!!.view, terms)
        // The agreement dialog is a DialogFragment in the card's child fragment manager under the
        // tag "locationAgreementDialog".
        val dialog = { benefits()!!.childFragmentManager.findFragmentByTag("locationAgreementDialog") as? DialogFragment }
        user.idleUntil { dialog()?.dialog?.isShowing == true }
        (dialog()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        user.idleUntil { user.shown(benefits()?.view, "Corner Cafe") != null }
        // The agreement must also reach the server, not just change the card.
        assertTrue(synchronized(user.pay.state) { user.pay.state.locationTermsAgreed })
        assertNotNull(user.shown(benefits()?.view, "Corner Cafe"))
        // Only the near shop is listed; the far shop stays out even though the server holds its
        // coupon.
        assertNull(user.shown(benefits()?.view, "Harbor Bakery"))
        assertNull(user.shown(benefits()?.view, terms))
    }
}
