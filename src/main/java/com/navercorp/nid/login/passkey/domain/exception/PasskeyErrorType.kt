package com.navercorp.nid.login.passkey.domain.exception

import androidx.annotation.Keep

/**
 * Why a passkey step failed; PasskeyException carries the code (offset by 1000) and the message.
 */
@Keep
enum class PasskeyErrorType(val code: Int, val message: String) {
    CANCELLATION(1, "The passkey request was cancelled."),
    PASSKEY_CREATION_FAILED(2, "The passkey could not be created."),
    PASSKEY_AUTHENTICATION_FAILED(3, "The passkey could not be verified."),
    PASSKEY_SESSION_EXPIRED(4, "The passkey session has expired."),
    PASSKEY_NETWORK_ERROR_WHEN_AUTHENTICATION(5, "A network error occurred during passkey authentication."),
}
