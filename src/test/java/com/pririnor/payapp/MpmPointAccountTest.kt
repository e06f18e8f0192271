/*
 * Adds a second bank account to the pay server's state before opening the payment screen, opens
 * the sheet from the card's left container, waits for the account's clickable row and taps it.
 * After the card names the bank, it pays with the password and polls the order until it has a
 * paymentId, then checks the recorded pay method and charge account.
 */
package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.pririnor.welritec.payments.core.dialog.pointAndBankAccount.WelriTecPaymentsPointAndBankAccountsBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * On the merchant-QR payment screen the user opens the points-and-bank-account sheet from
 * the pay-money card and picks the bank account that tops up the payment; the card shows it and
 * the payment the user then makes asks the pay server to charge from it.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MpmPointAccountTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theAccountPickedInTheSheetTopsUpThePayment() {
        val order = synchronized(user.pay.state) {
            // The final assertion expects chargeAccount "2", matching the 2L given here.
            user.pay.state.accounts += PayServerState.Account(2L, "088", "Seaside Bank", "555-123456-78", "Savings")
            user.pay.state.openMpmOrder("Corner Bakery", "Croissants", 7_800)
        }
        user.reachHome()
        val screen = user.openMpmPayment(order.reserveId).get() as FragmentActivity
        val shown = { root: View -> views(root).filter { it.isShown } }

        screen.findViewById<View>(R.id.left_container).performClick()
        // Null until the sheet fragment is attached and has a view; re-read on each call.
        val sheet = { fragments(screen).filterIsInstance<WelriTecPaymentsPointAndBankAccountsBottomSheetFragment>().firstOrNull()?.view }
        // The first shown clickable view with a descendant text containing "Seaside"; depth-first
        // order means the outermost such row wins over clickable children.
        val account = { sheet()?.let(shown)?.firstOrNull { row -> row.hasOnClickListeners() && views(row).any { (it as? TextView)?.text?.contains("Seaside") == true } } }
        user.idleUntil { account() != null }
        checkNotNull(account()) { "Seaside Bank is not in the sheet" }.performClick()
        val texts = { shown(screen.window.decorView).filterIsInstance<TextView>().map { it.text.toString() } }
        user.idleUntil { texts().any { "Seaside Bank" in it } }
        assertTrue(texts().toString(), texts().any { "Seaside Bank" in it })

        screen.findViewById<View>(R.id.mpm_pay_button).performClick()
        user.enterPayPassword(screen)
        // paymentId stays empty while the order is only reserved, so a non-empty one marks the
        // payment as made.
        user.idleUntil { synchronized(user.pay.state) { order.paymentId.isNotEmpty() } }
        synchronized(user.pay.state) { assertEquals("POINT" to "2", order.payMethod to order.chargeAccount) }
    }

    /**
     * Each top-level fragment followed by those user.fragmentsOf gives for it.
     */
    private fun fragments(screen: FragmentActivity) =
        screen.supportFragmentManager.fragments.flatMap { listOf(it) + user.fragmentsOf(it) }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
}
