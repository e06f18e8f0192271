package com.navercorp.nid.login.passkey.domain.vo

import androidx.annotation.Keep

/**
 * Passkey state the server reports for the account: NONE when passkey login may go on
 * (status 0 or absent), UNAVAILABLE for any other status.
 */
@Keep
enum class PasskeyStatus {
    NONE,
    UNAVAILABLE;

    companion object {
        @JvmStatic
        fun from(status: Int?): PasskeyStatus = if (status == null || status == 0) NONE else UNAVAILABLE
    }
}
