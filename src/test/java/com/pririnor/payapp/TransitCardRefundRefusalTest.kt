package com.pririnor.payapp

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The refund's refusal: a balance the card company's fee takes whole refunds nothing; the refund screen shows 0, the card
 * server refuses the refund the user confirms, and the screen shows the refund failure. The card keeps its balance
 * and nothing is paid to the bank account.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransitCardRefundRefusalTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun aBalanceTheFeeTakesWholeIsNotRefunded() {
        synchronized(user.pay.state) {
            user.transitCardIssued().balance = 300
            user.pay.state.transitRefundFee = 500
        }
        user.reachHome()
        val app = RuntimeEnvironment.getApplication()
        val refunding = user.manageTransitCard(user.openTransitCard(), app.getString(R.string.welritec_payments_transport_usage_refund_display_name))

        val confirm = { buttons(refunding.window.decorView).firstOrNull { it.text == app.getString(R.string.confirm) && it.isEnabled } }
        val checked = { synchronized(user.pay.state) { "purse/isRefundable2" in user.pay.state.transitRequests } }
        user.idleUntil { confirm() != null && checked() }
        user.idle()
        assertTrue(texts(refunding.window.decorView).toString(), app.getString(R.string.refundAmountFormat, "0") in texts(refunding.window.decorView))
        confirm()!!.performClick()

        val failed = { refunding.supportFragmentManager.findFragmentByTag("TransportRefundWithdrawalErrorFragment")?.view?.isShown == true }
        user.idleUntil { failed() }
        assertTrue(texts(refunding.window.decorView).toString(), failed() && app.getString(R.string.refund_failed_title) in texts(refunding.window.decorView))
        synchronized(user.pay.state) {
            assertTrue("purse/requestRefund" in user.pay.state.transitRequests)
            assertEquals(300, user.pay.state.transitCard!!.balance)
            assertEquals(0, user.pay.state.transitRefunds.size)
        }
    }
}
