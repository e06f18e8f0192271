package com.pririnor.payapp

import android.view.View
import android.widget.TextView
import com.pririnor.welritec.payments.transport.ui.charge.TransportChargeConfirmActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The one-time charge's refusals: the one-time tab takes amounts from its 10,000 won minimum up to the card company's one-time
 * limit and keeps the pay button off for others, under its minimum or (in red) its limit guide; a pay page that
 * answers a failure has the charge screen show the page's message, and a charge the card server will not reserve
 * (the balance would pass the card's limit) has it show the charge failure. The card is charged nothing.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TransitCardChargeTest.UnrootedPhone::class, TransitCardChargeTest.PhoneWithTee::class])
class TransitCardChargeRefusalTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun amountsOutOfBoundsAFailedPayPageAndARefusedReserveChargeNothing() {
        synchronized(user.pay.state) {
            user.transitCardIssued().balance = 470_000
            user.pay.state.transitChargeLimit = 50_000
        }
        user.reachHome()
        val transport = user.openTransitCard()
        val charging = user.openTransitCharge(transport)
        val pay = charging.findViewById<View>(R.id.payButton)
        val maxGuide = charging.findViewById<TextView>(R.id.paymentSubtitle)
        val minGuide = charging.findViewById<TextView>(R.id.paymentDescription)

        // Over the card company's 50,000 won limit (once loaded), then below the 10,000 won minimum.
        user.chargeAmount(charging)!!.setText("60000")
        user.idleUntil { !pay.isEnabled && maxGuide.currentTextColor == charging.getColor(R.color.charge_limit_guide_error) }
        assertFalse(pay.isEnabled)
        assertTrue(maxGuide.isShown && !minGuide.isShown && maxGuide.currentTextColor == charging.getColor(R.color.charge_limit_guide_error))
        user.chargeAmount(charging)!!.setText("5000")
        user.idle()
        assertFalse(pay.isEnabled)
        assertTrue(minGuide.isShown && !maxGuide.isShown)

        // The pay page answers a failure with its message.
        user.chargeAmount(charging)!!.setText("20000")
        user.idle()
        user.payTransitCharge(charging, code = "9999999999", message = "The card company declined the payment")
        user.idleUntil { "The card company declined the payment" in texts(charging.window.decorView) }
        assertTrue(texts(charging.window.decorView).toString(), charging.getString(R.string.charge_failed_title) in texts(charging.window.decorView))
        assertTrue("The card company declined the payment" in texts(charging.window.decorView))

        // 40,000 won is within the limit, but would take the balance past the card's 500,000: no reserve, no pay page.
        val again = user.openTransitCharge(transport)
        user.chargeAmount(again)!!.setText("40000")
        user.idle()
        again.findViewById<View>(R.id.payButton).also { assertTrue(it.isEnabled) }.performClick()
        user.idleUntil { charging.getString(R.string.charge_failed_desc) in texts(again.window.decorView) }
        assertTrue(texts(again.window.decorView).toString(), charging.getString(R.string.charge_failed_desc) in texts(again.window.decorView))
        val pages = generateSequence { shadowOf(again).nextStartedActivityForResult?.intent }.toList()
        assertFalse(pages.toString(), pages.any { it.component?.className == TransportChargeConfirmActivity::class.java.name })
        synchronized(user.pay.state) {
            assertEquals(470_000, user.pay.state.transitCard!!.balance)
            assertEquals(emptyList<Any>(), user.pay.state.transitCard!!.history)
            assertFalse("purse/chargeWithNPay" in user.pay.state.transitRequests.joinToString())
        }
    }
}
