/*
 * Opens an order in the pay server's state, reaches home and opens the payment screen for its
 * reserveId, then taps pay and enters the pay password. The result is polled from the visible
 * views, which views flattens anew on each lambda call, before the server's recorded payments are
 * checked.
 */
package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRollingUpTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A shop's payment link (naverpayapp://payments?type=mpm) opens the merchant-QR payment
 * screen for the shop's order; the user pays it with the pay password, the result shows the shop
 * and the amount, and the pay server holds the payment.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MpmPayTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun payingTheShopsOrderShowsTheResultAndThePayServerHoldsThePayment() {
        val order = user.pay.state.openMpmOrder("Corner Bakery", "Croissants", 7_800)
        user.reachHome()
        val screen = user.openMpmPayment(order.reserveId).get() as FragmentActivity

        screen.findViewById<View>(R.id.mpm_pay_button).performClick()
        user.enterPayPassword(screen)
        // isShown drops views hidden themselves or through an ancestor.
        val shown = { views(screen.window.decorView).filter { it.isShown } }
        val result = { shown().filterIsInstance<WelriTecPaymentsRollingUpTextView>().map { it.text.toString() } }
        user.idleUntil { result().any { "7,800" in it } }
        val texts = shown().filterIsInstance<TextView>().map { it.text.toString() }
        // A failure message carries both lists.
        assertTrue("${result()} $texts", result().any { "7,800" in it } && "Corner Bakery" in texts)
        synchronized(user.pay.state) {
            // Exactly one payment must exist: the order's paymentId, the shop name and 7,800 as a
            // Long.
            assertEquals(listOf(Triple(order.paymentId, "Corner Bakery", 7_800L)), user.pay.state.payments.map { Triple(it.id, it.productName, it.amount) })
        }
    }

    /**
     * Root first, depth-first: A with children B (holding C) and D gives [A, B, C, D]; a non-group
     * view gives only itself.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
}
