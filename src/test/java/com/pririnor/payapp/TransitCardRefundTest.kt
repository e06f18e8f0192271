package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the transit card's home the user opens the card's management and refunds the
 * balance: the refund screen shows the refundable amount (the balance less the card company's fee)
 * and the member's bank account, and the refund pays it to that account; the card server decrypts
 * the account number the pay server encrypted with its key and empties the card.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransitCardRefundTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theRefundPaysTheBalanceLessTheFeeToTheBankAccount() {
        synchronized(user.pay.state) {
            user.transitCardIssued().balance = 8550
            user.pay.state.transitRefundFee = 500
        }
        user.reachHome()
        val app = RuntimeEnvironment.getApplication()
        val transport = user.openTransitCard()

        val refunding = user.manageTransitCard(transport, app.getString(R.string.welritec_payments_transport_usage_refund_display_name))

        val confirm = { buttons(refunding.window.decorView).firstOrNull { it.text == app.getString(R.string.confirm) && it.isEnabled } }
        user.idleUntil { confirm() != null && "8,050" in texts(refunding.window.decorView).joinToString() }
        assertTrue(texts(refunding.window.decorView).toString(), texts(refunding.window.decorView).any { "123-4567" in it })
        confirm()!!.performClick()

        user.idleUntil { refunding.supportFragmentManager.findFragmentByTag("tagTransportRefundCompleteFragment")?.view?.isShown == true }
        assertTrue(refunding.supportFragmentManager.findFragmentByTag("tagTransportRefundCompleteFragment")?.view?.isShown == true)
        synchronized(user.pay.state) {
            assertEquals(listOf(Triple("081", "123-456789-01", 8050)), user.pay.state.transitRefunds.map { Triple(it.bankCode, it.accountNo, it.amount) })
            assertEquals(0, user.pay.state.transitCard!!.balance)
        }
    }

    private fun texts(view: View): List<String> =
        (if (view is TextView && view.isShown) listOf(view.text.toString()) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

}
