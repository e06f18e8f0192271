package com.pririnor.payapp

import camerastandin.CameraStandIn
import com.pririnor.welritec.recognize.idcard.ui.widget.IDConfirmButton
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The ID-card scan's branch for a card the recognition server does not recognise: the card detector finds the card (the code
 * on it) and the scan sends it, but its code carries no ID data; the scan goes on looking and sends the next capture,
 * no confirm form shows and nothing is verified. The user leaves with the back key: the page is told the scan was
 * canceled.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [CardScanCamera.ProviderLookup::class, CardScanCamera.Provider::class, CardScanCamera.CardDetectorEngine::class])
class IdCardUnrecognisedTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun unrecognisedCardKeepsTheScanLookingAndBackCancelsThePagesScan() {
        CameraStandIn.scene = user.idCardImage("홍길동", "900101-1234567", "2020.03.15", code = "Library card 42: no ID data")
        user.reachHome()
        val scan = user.openIdCardScan("https://event.example/ekyc", "ekyc", "session-7", "ticket-7")

        // The server refuses the first capture; the scan keeps looking and sends the next one.
        user.idleUntil { synchronized(user.pay.state) { user.pay.state.idUnrecognised } >= 2 }
        synchronized(user.pay.state) {
            assertTrue(user.pay.state.idUnrecognised >= 2)
            assertTrue(user.pay.state.idRecognitions.isEmpty())
        }
        assertNull(scan.screen.findViewById<IDConfirmButton>(resources.R.id.confirmButton))
        assertFalse(scan.screen.isFinishing)

        // The user leaves with the back key.
        @Suppress("DEPRECATION")
        scan.screen.onBackPressed()
        val script = user.returnCardScan(scan).orEmpty()
        assertTrue(script, "card-recog-finish" in script && "canceled" in script)
        assertTrue(synchronized(user.pay.state) { user.pay.state.idVerifications.isEmpty() })
    }
}
