package com.pririnor.payapp

import android.app.AlertDialog
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import payserver.PayServerState

/**
 * The history's rules: a payment the server marks as not deletable gets the "can't
 * delete" notice instead of the delete question; a delete the server refuses (the payment was already
 * gone there) leaves the row and shows the failure toast; a keyword no payment holds shows the empty
 * result instead of the list.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentHistoryRulesTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun historyKeepsWhatItCannotDeleteAndShowsAnEmptySearch() {
        val state = user.pay.state
        val day = 86_400_000L
        synchronized(state) {
            state.payments += PayServerState.Payment("H0001", "City Bookstore", 18_000, System.currentTimeMillis() - day, "SHOPPING")
            state.payments += PayServerState.Payment(
                "H0002", "Bike Rental", 9_000, System.currentTimeMillis() - 2 * day, "SHOPPING", statusDisplay = "Cancelled", canDelete = false,
            )
        }
        user.reachHome()
        user.scrollToPaymentHistory()
        val rows = { user.historyRows }
        user.idleUntil { "City Bookstore" in rows() && "Bike Rental" in rows() }

        // Not deletable: a notice with only its close button.
        user.tapHistoryRow("Bike Rental")
        val notice = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(user.activity.getString(R.string.deleteUnavailableTitle), shadowOf(notice).title.toString())
        assertTrue(notice.getButton(AlertDialog.BUTTON_POSITIVE)?.isShown != true)
        notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        user.idle()

        // Deleted on the server meanwhile: the server refuses the delete and the row stays.
        synchronized(state) { state.payments.removeAll { it.id == "H0001" } }
        val toasts = ShadowToast.shownToastCount()
        user.tapHistoryRow("City Bookstore")
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        user.idleUntil { ShadowToast.shownToastCount() > toasts }
        assertEquals(user.activity.getString(R.string.deleteFailureMessage), ShadowToast.getTextOfLatestToast())
        user.idle()
        assertTrue(rows().toString(), "City Bookstore" in rows())

        // A keyword no payment holds: the empty result, no list.
        user.searchHistory("zzz")
        val footer = user.paymentHistory!!.requireView().findViewById<View>(R.id.history_footer_layout)
        user.idleUntil { footer.isShown }
        assertTrue(footer.isShown)
        assertEquals(emptyList<String>(), rows())
    }
}
