package com.pririnor.payapp

import android.app.Activity
import android.widget.TextView
import com.naver.android.techfinlib.RootingChecker
import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the transit card's home the user charges the card once: enters the amount, pays
 * on the pay page the card company's reserve opens, and the charge screen shows the charged
 * amount; the card server holds the new balance and the charge. The pay page's screen checks the
 * phone: this one is not rooted (the test machine's own su is not the phone's) and has a TEE.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TransitCardChargeTest.UnrootedPhone::class, TransitCardChargeTest.PhoneWithTee::class])
class TransitCardChargeTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun aOneTimeChargeTopsUpTheCard() {
        user.transitCardIssued().balance = 8550
        user.reachHome()
        val charging = user.openTransitCharge(user.openTransitCard())
        user.chargeAmount(charging)!!.setText("10000")
        user.idle()
        val confirm = user.payTransitCharge(charging)

        val done = { charging.findViewById<TextView>(R.id.tv_charge_amount)?.takeIf { it.isShown }?.text?.toString() }
        user.idleUntil { done() != null }
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)
        assertTrue(done(), "10,000" in done()!!)
        synchronized(user.pay.state) {
            assertEquals(18550, user.pay.state.transitCard!!.balance)
            assertEquals(listOf("03" to 10000), user.pay.state.transitCard!!.history.map { it.type to it.amount })
        }
    }

    @Implements(RootingChecker::class)
    class UnrootedPhone {
        @Implementation
        fun detectSuBinary(): Boolean = false
    }

    @Implements(TechFinKeyStoreManager::class)
    class PhoneWithTee {
        @Implementation
        fun checkTeeAvailable(): Boolean = true
    }
}
