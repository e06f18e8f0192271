package com.pririnor.payapp

import android.graphics.drawable.BitmapDrawable
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import android.widget.ImageView
import com.pririnor.payapp.feature.pay.ui.customview.CommonPayLockedView
import com.pririnor.payapp.feature.webview.js.PayBiometricsJSInterface
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Biometric enrolment and confirmation, on a phone with a fingerprint sensor. A pay web page in the in-app
 * browser asks its payBiometrics bridge to register biometrics in its pay-password session: the app makes a key
 * pair in the keystore, the user's known finger on the prompt frees its signature, the public key goes to the pay
 * server and the page is answered code 0. A challenge the page then asks to sign, with the sensor locked out, is
 * answered -6. With the pay codes held back, the pay page's unlock tries biometrics before the keypad: the server's
 * challenge, signed under the passed finger, is validated by the server, the codes unlock and the code shows, with
 * no keypad and no password check.
 * The browser hands its page the biometrics it provides (AuthBiometricsProvider).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PayBiometricsTest.FingerprintSensor::class])
class PayBiometricsTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun fingerprintRegisteredOnAPageUnlocksThePayCodes() {
        val state = user.pay.state
        val keypad = user.pay.keypad
        synchronized(state) { state.payCodesLocked = true }
        user.reachHome()
        val page = user.home.requireView()
        val locked = page.findViewById<CommonPayLockedView>(R.id.locked_view)
        user.idleUntil { locked.isShown }

        // The page's pay-password session, opened on the pay server.
        synchronized(state) { keypad.sessions["page-session"] = emptyList() }
        val (_, web) = user.openInBrowser("https://new-m.pay.portal.example/biometrics/register")
        val bridge = shadowOf(web).getJavascriptInterface("payBiometrics") as PayBiometricsJSInterface
        val answer = { callback: String -> shadowOf(web).lastEvaluatedJavascript?.takeIf { "payBiometricsCallback.$callback(" in it } }
        bridge.requestRegistration("page-session")
        FingerprintSensor.touch(user, knownFinger = true)
        user.idleUntil { answer("onRequestRegistration") != null }
        val key = checkNotNull(synchronized(state) { keypad.biometricsKey }) { "no key registered: ${answer("onRequestRegistration")}" }
        assertTrue(answer("onRequestRegistration")!!.let { "\"code\":\"0\"" in it && key in it })

        bridge.requestAuthentication("page-challenge")
        FingerprintSensor.touch(user, knownFinger = false)
        user.idleUntil { answer("onRequestAuthentication") != null }
        assertTrue(answer("onRequestAuthentication")!!, "\"code\":\"-6\"" in answer("onRequestAuthentication")!!)

        locked.binding.root.performClick()
        FingerprintSensor.touch(user, knownFinger = true)
        val qrImage = page.findViewById<ImageView>(R.id.qr_image)
        user.idleUntil { qrImage.isShown && qrImage.drawable is BitmapDrawable }
        assertEquals(false, synchronized(state) { state.payCodesLocked })
        assertEquals(0, synchronized(state) { keypad.checks })
        assertTrue(qrImage.isShown && !locked.isShown && user.payKeypad(user.activity) == null)
    }

    /** The phone's fingerprint sensor: the biometric prompt the app shows waits for the user's finger. */
    @Implements(BiometricPrompt::class)
    class FingerprintSensor {
        companion object {
            private var shown: Triple<BiometricPrompt.CryptoObject?, Executor, BiometricPrompt.AuthenticationCallback>? = null

            /**
             * The user touches the sensor once the prompt shows: a known finger passes (the prompt hands back its
             * crypto object, now free to sign), another one after too many tries locks the sensor out.
             */
            fun touch(user: AppUser, knownFinger: Boolean) {
                user.idleUntil { shown != null }
                val (crypto, executor, callback) = checkNotNull(shown) { "no biometric prompt" }
                shown = null
                executor.execute {
                    if (knownFinger) {
                        callback.onAuthenticationSucceeded(ReflectionHelpers.callConstructor(
                            BiometricPrompt.AuthenticationResult::class.java,
                            ClassParameter.from(BiometricPrompt.CryptoObject::class.java, crypto),
                            ClassParameter.from(Int::class.javaPrimitiveType, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC),
                        ))
                    } else {
                        callback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
                    }
                }
                user.idle()
            }
        }

        @Implementation
        protected fun authenticate(
            crypto: BiometricPrompt.CryptoObject, cancel: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback,
        ) {
            shown = Triple(crypto, executor, callback)
        }
    }
}
