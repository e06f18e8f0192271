package com.pririnor.payapp

import android.app.AlertDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import payserver.PayServerState

/**
 * A payment history row shows the action button the pay server sends with the payment (a purchase to
 * confirm). The user taps it on the pay page's history, the app asks the server's question first, and on "Confirm"
 * posts the button's action to the server: the server's message shows as a toast and the refreshed row shows the
 * new status without the button.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentHistoryActionButtonTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun rowsActionButtonAsksThenTakesTheActionOnTheServer() {
        val state = user.pay.state
        val confirm = PayServerState.PaymentAction("Confirm purchase", "Confirm this purchase?", "Purchase confirmed", "The purchase is confirmed.")
        synchronized(state) {
            state.payments += PayServerState.Payment("H0001", "Garden Shop", 32_000, System.currentTimeMillis() - 86_400_000, "SHOPPING", action = confirm)
        }
        user.reachHome()
        user.scrollToPaymentHistory()
        val list = { user.paymentHistory!!.requireView().findViewById<RecyclerView>(R.id.history_list) }
        val button = { user.clickable(list(), "Confirm purchase") }
        user.idleUntil { button() != null }

        user.tap(button())
        val question = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Confirm this purchase?", shadowOf(question).title.toString())
        val toasts = ShadowToast.shownToastCount()
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        user.idleUntil { ShadowToast.shownToastCount() > toasts && "Purchase confirmed" in user.historyRows }
        assertEquals("The purchase is confirmed.", ShadowToast.getTextOfLatestToast())
        synchronized(state) {
            assertEquals("Purchase confirmed", state.payments.single().statusDisplay)
            assertNull(state.payments.single().action)
        }
        assertFalse(list().findViewById<View>(R.id.overlay_compose_view).isShown)
    }
}
