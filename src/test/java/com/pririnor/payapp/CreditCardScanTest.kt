package com.pririnor.payapp

import android.view.View
import camerastandin.CameraStandIn
import com.pririnor.welritec.recognize.creditcard.CreditCardScanInputView
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A page in the in-app browser asks its bridge for a card scan with its RSA
 * public key; the scan screen's camera sees a card, the card-recognition server (on the pay
 * stand-in) reads its number and expiry, the confirm screen shows them and, confirmed, the card
 * goes back to the page sealed with the page's key (window.DCB.setCardInfo).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The CCR client seals with AES-GCM under a 16-byte IV, which Robolectric's Conscrypt refuses: the JDK's providers run it.
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [CardScanCamera.ProviderLookup::class, CardScanCamera.Provider::class, CardScanCamera.CardDetectorEngine::class])
class CreditCardScanTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun scannedCardGoesBackToThePageSealedWithItsKey() {
        // The page's key pair: it hands the app the public half and reads the card with the private one.
        val pageKeys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        CameraStandIn.scene = user.cardImage("number=1234-5678-9012-3456&validThru=12/29")
        user.reachHome()
        val scan = user.openCardScan("https://event.example/card/register", Base64.getEncoder().encodeToString(pageKeys.public.encoded))

        val field = { id: Int -> scan.screen.findViewById<CreditCardScanInputView>(id)?.text?.toString() }
        user.idleUntil { scan.screen.findViewById<View>(R.id.nextButton)?.isShown == true }
        assertEquals(
            listOf("1234", "5678", "9012", "3456", "1229"),
            listOf(R.id.cardNumberInputView1, R.id.cardNumberInputView2, R.id.cardNumberInputView3, R.id.cardNumberInputView4, R.id.cardExpireInputView).map(field),
        )
        scan.screen.findViewById<View>(R.id.nextButton).performClick()

        val script = user.returnCardScan(scan).orEmpty()
        assertTrue(script, script.startsWith("window.DCB.setCardInfo("))
        val card = Json.parseToJsonElement(script.removePrefix("window.DCB.setCardInfo(").removeSuffix(");")).jsonObject
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pageKeys.private) }
        val open = { name: String ->
            String(rsa.doFinal(Base64.getDecoder().decode(card.getValue(name).jsonObject.getValue("value").jsonPrimitive.content)))
        }
        val plain = { name: String -> card.getValue(name).jsonPrimitive.content }
        assertEquals("1234-5678-9012-3456", listOf(plain("cardNoA"), plain("cardNoB"), open("cardNoC"), open("cardNoD")).joinToString("-"))
        assertEquals("12/29", open("dueMonth") + "/" + open("dueYear"))
    }
}
