/*
 * Sets up an issued card holding 8,550 won for a member whose bank accounts are emptied, then
 * opens the refund screen from the card's management menu and, after closing it, the withdrawal
 * screen. The refund's confirm must stay disabled, while clicking the enabled withdrawal button
 * removes the card from the server state with no refund recorded.
 */
package com.pririnor.payapp

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The refund's account rule: a refund needs a bank account to pay to; a member without one finds the refund screen's
 * confirm off, while the withdrawal, which pays nothing, goes ahead.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransitCardRefundAccountTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun withoutABankAccountTheRefundIsOffAndTheWithdrawalOn() {
        synchronized(user.pay.state) {
            user.transitCardIssued().balance = 8550
            user.pay.state.accounts.clear()
        }
        user.reachHome()
        val app = RuntimeEnvironment.getApplication()
        val transport = user.openTransitCard()
        val refunding = user.manageTransitCard(transport, app.getString(R.string.welritec_payments_transport_usage_refund_display_name))

        val confirm = { buttons(refunding.window.decorView).firstOrNull { it.text == app.getString(R.string.confirm) } }
        val listed = { synchronized(user.pay.state) { "purse/getEncryptedCardId" in user.pay.state.transitRequests } }
        // Waits until the getEncryptedCardId request has reached the card server and the screen
        // shows 8,050, so the confirm is judged on the loaded screen rather than its first layout.
        user.idleUntil { confirm() != null && listed() && "8,050" in texts(refunding.window.decorView).joinToString() }
        user.idle()
        assertFalse(confirm()!!.isEnabled)
        // Closing the refund screen leaves the card home open, and the withdrawal is opened from
        // there.
        refunding.finish()

        val withdrawText = app.getString(R.string.welritec_payments_transport_refund_or_withdrawal_withdrawal_button_text)
        val withdrawing = user.manageTransitCard(transport, withdrawText)
        val withdraw = { buttons(withdrawing.window.decorView).firstOrNull { it.text == withdrawText && it.isEnabled } }
        user.idleUntil { withdraw() != null }
        withdraw()!!.performClick()
        user.idleUntil { synchronized(user.pay.state) { user.pay.state.transitCard == null } }
        synchronized(user.pay.state) {
            assertEquals(null, user.pay.state.transitCard)
            assertEquals(0, user.pay.state.transitRefunds.size)
        }
    }
}
