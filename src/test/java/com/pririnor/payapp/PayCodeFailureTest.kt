package com.pririnor.payapp

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A payment that fails: the shop's terminal takes the shown pay code for more than the
 * pay money holds, the status poll reports the payment failed, and the pay page shows its
 * insufficient-balance error instead of a receipt, with nothing paid; the error's retry issues a new code.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayCodeFailureTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun failedPaymentShowsTheBalanceErrorAndRetryIssuesANewCode() {
        val state = user.pay.state
        user.reachHome()
        val balance = synchronized(state) { state.payMoneyBalance }
        user.payShownCode(balance + 10_000, "Corner Cafe")

        val page = user.home.requireView()
        val error = page.findViewById<View>(R.id.error_view)
        user.idleUntil { error.isShown }
        assertEquals(
            user.activity.getString(R.string.payment_error_title_insufficient_amount),
            error.findViewById<TextView>(R.id.message_text).text.toString(),
        )
        assertTrue(page.findViewById<TextView>(R.id.detailSumPrice).text.isEmpty())
        assertTrue(synchronized(state) { state.payments.isEmpty() && state.payMoneyBalance == balance })

        val issued = synchronized(state) { state.payCodes.size }
        error.findViewById<View>(R.id.retry_button).performClick()
        val qrImage = page.findViewById<ImageView>(R.id.qr_image)
        user.idleUntil { synchronized(state) { state.payCodes.size } > issued && qrImage.isShown && qrImage.drawable is BitmapDrawable }
        assertEquals(issued + 1, synchronized(state) { state.payCodes.size })
        assertTrue(qrImage.isShown && !error.isShown)
    }
}
