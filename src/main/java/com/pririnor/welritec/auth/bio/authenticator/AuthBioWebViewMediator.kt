/*
 * Bridges a WebView page to a biometrics checker. Each request method launches a coroutine in the
 * host activity's lifecycle scope, runs one checker operation, encodes the result with defaultJson
 * and passes it to ScriptEvaluator.evaluate under a window.payBiometricsCallback handler name,
 * along with the caller's onEvaluateJavascript. The activity is held only weakly, so once it is
 * collected these methods return null and launch nothing. Errors inside a request become result
 * codes rather than exceptions: "-4" for a thrown error and "-99" when the activity vanished
 * before the coroutine ran. The remaining methods forward straight to the checker.
 */
package com.pririnor.welritec.auth.bio.authenticator

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.pririnor.welritec.auth.bio.data.BioAuthenticationResult
import com.pririnor.welritec.auth.bio.data.model.BioDeregistrationResult
import com.pririnor.welritec.auth.bio.data.model.BioIntegrityResult
import com.pririnor.welritec.auth.bio.data.model.BioRegistrationResult
import com.pririnor.welritec.auth.bio.domain.entity.PublicKeyFormat
import com.pririnor.welritec.auth.core.AuthType
import com.pririnor.welritec.core.extension.defaultJson
import app.webview2.ScriptEvaluator
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString

internal class AuthBioWebViewMediator(
    activity: FragmentActivity,
    private val biometricsChecker: BiometricsChecker,
) {

    /**
     * A weak reference keeps the mediator from holding the activity alive, so each use rereads it
     * and must handle null.
     */
    private val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)

    fun getLifecycleScope(): LifecycleCoroutineScope? {
        return activityRef.get()?.lifecycleScope
    }

    fun getIntegrityResult(
        publicKeyFormat: PublicKeyFormat = PublicKeyFormat.Base64UrlEncoded,
    ): BioIntegrityResult {
        return try {
            biometricsChecker.checkIntegrity(publicKeyFormat)
        } catch (_: Throwable) {
            // Any Throwable from the check becomes code "-4"; this call is not suspending, so
            // there is no cancellation to let through.
            BioIntegrityResult("-4")
        }
    }


    /**
     * Returns the launched Job, or null when no activity is left; the check itself runs inside the
     * coroutine, on the lifecycle scope's main-thread dispatcher.
     */
    fun checkIntegrity(onEvaluateJavascript: (String) -> Unit) =
        getLifecycleScope()?.launch {
            val result = getIntegrityResult()
            with(defaultJson) {
                ScriptEvaluator.evaluate(
                    scope = "window.payBiometricsCallback.onCheckIntegrity",
                    data = encodeToString(result),
                    callback = onEvaluateJavascript
                )
            }
        }

    fun requestRegistration(
        sessionKey: String,
        onEvaluateJavascript: (String) -> Unit,
        onShowing: (() -> Unit)?,
    ): Job? = getLifecycleScope()?.launch {
        val result = try {
            // The activity may be collected between launch and this point, which yields "-99"
            // instead of calling the checker.
            activityRef.get()?.let { activity ->
                biometricsChecker.requestRegistration(activity, sessionKey, onShowing)
            } ?: BioRegistrationResult("-99")
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a destroyed lifecycle ends the coroutine quietly
            // instead of reporting "-4" to the page.
            throw e
        } catch (_: Throwable) {
            BioRegistrationResult("-4")
        }

        with(defaultJson) {
            ScriptEvaluator.evaluate(
                scope = "window.payBiometricsCallback.onRequestRegistration",
                data = encodeToString(result),
                callback = onEvaluateJavascript
            )
        }
    }

    fun requestAuthentication(
        challenge: String,
        onEvaluateJavascript: (String) -> Unit,
        onShowing: (() -> Unit)?,
    ) = getLifecycleScope()?.launch {
        // Same flow as registration: "-99" for a missing activity, "-4" for other errors, and
        // cancellation passes through.
        val result = try {
            activityRef.get()?.let { activity ->
                biometricsChecker.authenticate(
                    activity = activity,
                    challenge = challenge,
                    onShowing = onShowing,
                )
            } ?: BioAuthenticationResult("-99")
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            BioAuthenticationResult("-4")
        }

        with(defaultJson) {
            ScriptEvaluator.evaluate(
                scope = "window.payBiometricsCallback.onRequestAuthentication",
                data = encodeToString(result),
                callback = onEvaluateJavascript
            )
        }
    }

    /**
     * The checker's exceptions are not caught here or in the next three methods, so they reach the
     * caller.
     */
    suspend fun fetchSessionKey(): String? = biometricsChecker.createChallenge()

    suspend fun verifySignature(
        sessionKey: String,
        authType: AuthType,
        challenge: String,
        encodedSign: String,
    ): Boolean = biometricsChecker.validateBiometrics(sessionKey, authType, challenge, encodedSign)

    fun getAuthToken(): String? = biometricsChecker.getEncodedPublicKey()

    fun isBiometricsAvailable(): Boolean = biometricsChecker.hasBioKey()

    fun requestDeregistration(onEvaluateJavascript: (String) -> Unit) =
        getLifecycleScope()?.launch {
            // Deregistration needs no activity, so this path has no "-99" result.
            val result = try {
                biometricsChecker.requestDeregistration()
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                BioDeregistrationResult("-4")
            }

            with(defaultJson) {
                ScriptEvaluator.evaluate(
                    scope = "window.payBiometricsCallback.onRequestDeregistration",
                    data = encodeToString(result),
                    callback = onEvaluateJavascript
                )
            }
        }

    fun requestDeviceInfo(onEvaluateJavascript: (String) -> Unit) =
        getLifecycleScope()?.launch {
            // When the activity is gone, no callback reaches the page. Errors from
            // collectDeviceInfo are not caught, so they end the coroutine without any script being
            // evaluated.
            activityRef.get()?.let { activity ->
                val result = biometricsChecker.collectDeviceInfo(activity)

                with(defaultJson) {
                    ScriptEvaluator.evaluate(
                        scope = "window.payBiometricsCallback.onRequestDeviceInfo",
                        data = encodeToString(result),
                        callback = onEvaluateJavascript
                    )
                }
            }
        }
}
