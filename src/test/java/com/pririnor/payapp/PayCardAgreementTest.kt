/*
 * Sets up the pay server state with the card terms not yet agreed and a signature registered.
 * After the first code image shows, the test picks the card and presses the terms' action button.
 * It then waits until the server has recorded the agreement, its newest pay code belongs to C0001
 * and the terms view is hidden. Setup and reads go through the state's monitor because the app's
 * threads write to it.
 */
package com.pririnor.payapp

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A card can't pay before the member accepts the card-payment terms; picking it shows the
 * terms, and accepting them there tells the pay server and brings the card's code.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayCardAgreementTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun acceptingTheCardTermsLetsTheCardPay() {
        synchronized(user.pay.state) {
            user.pay.state.cardPaymentAgreed = false
            // With a signature registered, the unaccepted terms are the only thing keeping this
            // card from paying.
            user.pay.state.cardSignature = java.util.Base64.getEncoder().encodeToString("signature".toByteArray())
        }
        user.reachHome()
        val page = user.home.requireView()
        val qrImage = page.findViewById<ImageView>(R.id.qr_image)
        // The home page must finish drawing its first code before a card is picked.
        user.idleUntil { qrImage.isShown && qrImage.drawable is BitmapDrawable }

        user.pickCard("Pay Card")

        val terms = page.findViewById<View>(R.id.agreement_view)
        user.idleUntil { terms.isShown }
        assertTrue(terms.isShown)
        terms.findViewById<View>(R.id.button_button_action).performClick()

        val latest = { synchronized(user.pay.state) { user.pay.state.payCodes.values.last() } }
        // All three must hold together: the agreement reached the server, a code was issued for
        // the card, and the terms view closed.
        user.idleUntil { user.pay.state.cardPaymentAgreed && latest().cid == "C0001" && !terms.isShown }
        assertTrue(user.pay.state.cardPaymentAgreed)
        assertEquals("C0001", latest().cid)
        assertTrue(!terms.isShown && qrImage.isShown)
    }
}
