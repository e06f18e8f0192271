/*
 * Opens the pay bridge for a partner checkout with a return URL and taps its QR button. It then
 * idles the app, draining the bridge's started activities until one points at the partner host.
 * Finally it checks that the checkout now holds a transaction id, that the return intent carries
 * that same id as its txId query parameter, and that the bridge is closing.
 */
package com.pririnor.payapp

import android.content.Intent
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * An outside partner's checkout link opens the pay bridge; confirming there pays the
 * checkout, and the partner's return page gets the transaction id.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PartnerQrPayTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun partnerCheckoutLinkIsPaidAndReturnsItsTransactionId() {
        val checkout = PayServerState.PartnerCheckout("shopx", "OTC-1234")
        val returnUrl = "https://partner.example/checkout/done"
        val bridge = user.openPartnerCheckout(checkout, returnUrl)
        val confirm = { bridge.findViewById<View>(R.id.qrButton) }
        confirm()!!.performClick()

        var returned: Intent? = null
        user.idleUntil {
            // Each nextStartedActivity call takes one intent off the queue, and the sequence ends
            // at the first null. Intents to other hosts are dropped, and any later ones are picked
            // up on the next idle round.
            generateSequence { shadowOf(bridge).nextStartedActivity }.firstOrNull { it.data?.host == "partner.example" }?.let { returned = it }
            returned != null
        }
        assertTrue(checkout.transactionId.isNotEmpty())
        // The id read from the checkout object must equal the return link's txId.
        assertEquals(checkout.transactionId, returned!!.data!!.getQueryParameter("txId"))
        assertTrue(bridge.isFinishing)
    }
}
