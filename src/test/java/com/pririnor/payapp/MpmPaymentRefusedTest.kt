package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.pririnor.welritec.auth.keypad.ui.PayJalsaNoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The merchant-QR payment's refusal before the pay password: the pay server's pre-payment check refuses an order paid
 * already (AlreadyComplete); the payment screen shows the error the app's mapper picks for that code,
 * no keypad is asked for, and no second payment is recorded.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MpmPaymentRefusedTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun anOrderPaidAlreadyIsRefusedBeforeThePasswordAsCompleted() {
        val order = user.pay.state.openMpmOrder("Corner Bakery", "Croissants", 7_800)
        user.reachHome()
        val screen = user.openMpmPayment(order.reserveId).get() as FragmentActivity
        // The order is paid by card meanwhile (on another screen).
        check(user.pay.state.payMpmOrder(order, "CARD", "C0001"))
        val balance = synchronized(user.pay.state) { user.pay.state.payMoneyBalance }

        screen.findViewById<View>(R.id.mpm_pay_button).performClick()
        val title = screen.getString(R.string.welritec_mpm_str_qr_already_completed)
        user.idleUntil { title in texts(screen) }
        assertTrue(texts(screen).toString(), title in texts(screen))
        assertTrue(keypadShown(screen).not())
        synchronized(user.pay.state) {
            assertEquals(listOf(order.paymentId), user.pay.state.payments.map { it.id })
            assertEquals(balance, user.pay.state.payMoneyBalance)
        }
    }

    private fun texts(screen: FragmentActivity) =
        views(screen.window.decorView).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

    private fun keypadShown(screen: FragmentActivity) =
        screen.supportFragmentManager.fragments.flatMap { listOf(it) + user.fragmentsOf(it) }.any { it is PayJalsaNoFragment }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
}
