package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * The merchant-QR payment's refusal after the pay password: pay money short of the amount makes the pay server refuse
 * the payment (NotEnoughPayPoint); the payment screen shows the error the app's mapper picks for that
 * code, and the order stays open with nothing paid.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MpmPayMoneyShortTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun payMoneyShortOfTheAmountIsRefusedAfterThePasswordAndTheOrderStaysOpen() {
        val order = synchronized(user.pay.state) {
            user.pay.state.payMoneyBalance = 5_000
            user.pay.state.openMpmOrder("Corner Bakery", "Croissants", 7_800)
        }
        user.reachHome()
        val screen = user.openMpmPayment(order.reserveId).get() as FragmentActivity

        screen.findViewById<View>(R.id.mpm_pay_button).performClick()
        user.enterPayPassword(screen)
        val title = screen.getString(R.string.welritec_mpm_str_not_an_emergency)
        user.idleUntil { title in texts(screen) }
        assertTrue(texts(screen).toString(), title in texts(screen))
        synchronized(user.pay.state) {
            assertEquals(PayServerState.STATUS_RESERVED to "", order.status to order.paymentId)
            assertEquals(emptyList<PayServerState.Payment>() to 5_000L, user.pay.state.payments to user.pay.state.payMoneyBalance)
        }
    }

    private fun texts(screen: FragmentActivity) =
        views(screen.window.decorView).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
}
