package com.pririnor.payapp

import android.view.View
import camerastandin.CameraStandIn
import java.security.KeyPairGenerator
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The card scan's rule for a card that can't be read: the camera sees a card that carries no code of its
 * number, in which the card detector finds no card, so nothing is sent to be recognised; the scan
 * screen keeps scanning, no confirm screen shows and nothing goes back to the page. The user leaves with the exit
 * button: the page is told the scan closed (window.DCB.closeCardScan).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The CCR client seals with AES-GCM under a 16-byte IV, which Robolectric's Conscrypt refuses: the JDK's providers run it.
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [CardScanCamera.ProviderLookup::class, CardScanCamera.Provider::class, CardScanCamera.CardDetectorEngine::class])
class CreditCardScanUnreadTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun cardWithoutReadableNumberStaysUnrecognisedAndExitClosesThePagesScan() {
        val pageKey = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().public
        CameraStandIn.scene = user.cardImage(null)
        user.reachHome()
        val scan = user.openCardScan("https://event.example/card/register", Base64.getEncoder().encodeToString(pageKey.encoded))

        // The camera's frames come and go: no card is found in them, so none is sent to be read.
        repeat(6) { user.idle() }
        assertEquals(0, user.pay.ccr.recognitions)
        assertNull(scan.screen.findViewById<View>(R.id.nextButton))
        assertFalse(scan.screen.isFinishing)
        assertNull(shadowOf(scan.web).lastEvaluatedJavascript?.takeIf { "DCB" in it })

        // The scan screen's exit (its corner button).
        scan.screen.findViewById<View>(R.id.cardImage).performClick()
        assertEquals("window.DCB.closeCardScan();", user.returnCardScan(scan))
    }
}
