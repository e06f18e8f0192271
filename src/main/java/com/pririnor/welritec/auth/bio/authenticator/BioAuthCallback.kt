/*
 * Bridges BiometricPrompt callbacks to a suspended coroutine. Each terminal callback resumes the
 * continuation with a BioAuthenticationResult whose code is "0" on success or a negative string
 * otherwise. On success it signs the challenge with the Signature that the prompt unlocked and
 * returns the signature Base64-encoded and then URL-encoded.
 */
package com.pririnor.welritec.auth.bio.authenticator

import logging.Logger
import androidx.biometric.BiometricPrompt
import com.pririnor.welritec.auth.bio.data.BioAuthenticationResult
import com.pririnor.welritec.core.extension.toBase64
import com.pririnor.welritec.core.extension.urlEncode
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Use one instance per prompt, because its continuation can be resumed only once.
 */
class BioAuthCallback(
    val challenge: String,
    cont: CancellableContinuation<BioAuthenticationResult>
) : BiometricPrompt.AuthenticationCallback() {
    val continuation = cont

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)

        Logger.w("onAuthenticationError: $errorCode - $errString")
        resumeWithError(errorCode, continuation)
    }

    // 기기 생체 센서에서 유효하지 않은 생체 정보 감지
    override fun onAuthenticationFailed() {
        // Nothing is resumed here: after a rejected reading the prompt stays open, so the caller
        // keeps waiting for a later success or error callback.
        super.onAuthenticationFailed()
        Logger.w("onAuthenticationFailed: Authentication failed")
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)

        Logger.d("onAuthenticationSucceeded: Authentication was successful")
        resumeWithSuccess(challenge, result, continuation)
    }

    private fun resumeWithError(
        errorCode: Int,
        cont: CancellableContinuation<BioAuthenticationResult>
    ) {
        // For example, ERROR_USER_CANCELED resumes with "-4"; any code not listed falls through to
        // "-99".
        when (errorCode) {
            BiometricPrompt.ERROR_LOCKOUT -> cont.resume(
                BioAuthenticationResult("-6")
            )

            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> cont.resume(
                BioAuthenticationResult("-5")
            )

            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> cont.resume(
                BioAuthenticationResult("-7")
            )

            BiometricPrompt.ERROR_USER_CANCELED -> cont.resume(
                BioAuthenticationResult("-4")
            )

            else -> {
                cont.resume(BioAuthenticationResult("-99"))
            }
        }
    }

    private fun resumeWithSuccess(
        challenge: String,
        result: BiometricPrompt.AuthenticationResult,
        cont: CancellableContinuation<BioAuthenticationResult>
    ) {
        // A signature exists only if the prompt was started with a CryptoObject holding one;
        // otherwise the run branch reports "-99".
        result.cryptoObject?.signature?.let { signature ->
            runCatching {

                // The signed bytes are the UTF-8 encoding of the challenge.
                signature.update(challenge.toByteArray())
                val signed = signature.sign()
                val encodedSign = signed.toBase64().urlEncode()

                // "0" marks success, and the result carries the challenge and its signature back.
                cont.resume(
                    BioAuthenticationResult(
                        code = "0",
                        challenge = challenge,
                        encodedSign = encodedSign
                    )
                )
            }.onFailure { e ->
                Logger.w("processAuthenticationSuccess: Failed to sign biometrics: $e")
                // A SecurityException mentioning "Key user not authenticated" gets "-7", the same
                // code as permanent lockout; any other failure gets "-99".
                if ((e as? SecurityException)?.message
                        ?.contains("Key user not authenticated") == true
                ) {
                    cont.resume(BioAuthenticationResult("-7"))
                } else {
                    cont.resume(BioAuthenticationResult("-99"))
                }
            }
        } ?: run {
            Logger.w("processAuthenticationSuccess: result.cryptObject.signature is null")
            cont.resume(BioAuthenticationResult("-99"))
        }
    }

}
