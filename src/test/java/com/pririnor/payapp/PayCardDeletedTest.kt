package com.pririnor.payapp

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * The pay tab's error handling (PayExceptionUiHandler's deleted-card branch): a card removed from the
 * account on the pay server while the app still lists it. The user picks it on the card-list sheet; the server no
 * longer has it, and the pay page shows the deleted-card notice in place of a pay code, with no code issued for it.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayCardDeletedTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun cardDeletedOnTheServerShowsTheDeletedCardNotice() {
        val state = user.pay.state
        synchronized(state) {
            state.cards += PayServerState.Card("C0002", "Travel Card", "Sample Card", "9876-****-****-4321")
            // A card pays once the member's signature is registered.
            state.cardSignature = java.util.Base64.getEncoder().encodeToString("signature".toByteArray())
        }
        user.reachHome()
        val page = user.home.requireView()
        val qrImage = page.findViewById<ImageView>(R.id.qr_image)
        user.idleUntil { qrImage.isShown && qrImage.drawable is BitmapDrawable }

        // Removed on another device: the app's card list still holds it.
        synchronized(state) { state.cards.removeAll { it.cid == "C0002" } }
        user.pickCard("Travel Card")
        val notice = page.findViewById<View>(R.id.card_unavailable_view)
        user.idleUntil { notice.isShown }
        assertTrue(texts(notice).toString(), user.activity.getString(R.string.card_deleted_title) in texts(notice))
        assertFalse(qrImage.isShown)
        assertTrue(synchronized(state) { state.payCodes.values.none { it.cid == "C0002" } })
    }
}
