package com.pririnor.payapp

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * The card-list sheet, opened from the pay code's card summary, picks another of the
 * account's cards; the page then shows a code the pay server issued for that card.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayCardListTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun cardListSheetPicksTheCardThePayCodeIsIssuedFor() {
        synchronized(user.pay.state) {
            user.pay.state.cards += PayServerState.Card("C0002", "Travel Card", "Sample Card", "9876-****-****-4321")
            // A card pays once the member's signature is registered.
            user.pay.state.cardSignature = java.util.Base64.getEncoder().encodeToString("signature".toByteArray())
        }
        user.reachHome()
        val page = user.home.requireView()
        val qrImage = page.findViewById<ImageView>(R.id.qr_image)
        user.idleUntil { qrImage.isShown && qrImage.drawable is BitmapDrawable }
        val first = synchronized(user.pay.state) { user.pay.state.payCodes.values.last() }

        // The summary under the code opens the card list; the user picks the other card there.
        user.pickCard("Travel Card")
        val sheet = { user.cardListSheet }
        val latest = { synchronized(user.pay.state) { user.pay.state.payCodes.values.last() } }
        user.idleUntil { latest().cid == "C0002" && sheet() == null }
        assertEquals("C0002", latest().cid)
        assertEquals(null, sheet())
        val cardName = page.findViewById<TextView>(R.id.card_name_text)
        user.idleUntil { "Travel Card" in cardName.text }
        assertEquals("Travel Card", cardName.text.toString())
    }
}
