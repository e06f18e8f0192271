/*
 * Picks the default card, draws a stroke on the signature canvas with synthetic touch events, and
 * submits it. It then waits until the server state holds a signature, the newest code is for
 * C0001, and the pad is gone.
 */
package com.pririnor.payapp

import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.pririnor.welritec.payments.core.signature.SignatureCanvasView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A card can't pay before the member's signature is registered; picking it shows the
 * signature pad, and the signature drawn there is sent to the pay server before the card's code shows.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaySignatureTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun signatureDrawnOnThePadIsRegisteredAndTheCardPays() {
        user.reachHome()
        val page = user.home.requireView()
        val qrImage = page.findViewById<ImageView>(R.id.qr_image)
        user.idleUntil { qrImage.isShown && qrImage.drawable is BitmapDrawable }

        // The default state's card has no signature yet, which makes the pad appear instead of a
        // code.
        user.pickCard("Pay Card")

        val pad = page.findViewById<View>(R.id.signature_view)
        user.idleUntil { pad.isShown }
        assertTrue(pad.isShown)
        val canvas = pad.findViewById<SignatureCanvasView>(R.id.signaturePad)
        // The stroke is placed relative to the laid-out size; if the canvas had zero size, every
        // touch would land at (0, 0).
        val w = canvas.width.toFloat()
        val h = canvas.height.toFloat()
        val start = SystemClock.uptimeMillis()
        // The stroke runs from 20% to 60% of each axis. On a 500×200 canvas that is a down at
        // (100, 40), moves to (200, 80) and (300, 120), and an up at (300, 120). All events share
        // one down and event time, with metaState 0.
        listOf(MotionEvent.ACTION_DOWN to 0.2f, MotionEvent.ACTION_MOVE to 0.4f, MotionEvent.ACTION_MOVE to 0.6f, MotionEvent.ACTION_UP to 0.6f)
            .forEach { (action, at) -> canvas.dispatchTouchEvent(MotionEvent.obtain(start, start, action, w * at, h * at, 0)) }
        pad.findViewById<View>(R.id.signatureButton).performClick()

        val latest = { synchronized(user.pay.state) { user.pay.state.payCodes.values.last() } }
        // Unlike latest, cardSignature is read here without taking the state's lock.
        user.idleUntil { user.pay.state.cardSignature.isNotEmpty() && latest().cid == "C0001" && !pad.isShown }
        assertTrue(user.pay.state.cardSignature.isNotEmpty())
        assertEquals("C0001", latest().cid)
        assertTrue(!pad.isShown && qrImage.isShown)
    }
}
