/*
 * Serializable auth result pairing a session key with a result code, plus a mapping from a
 * JalsaNoFailure to a DidFinishAuthResultCode string.
 */
package com.pririnor.welritec.auth.keypad.web

import com.pririnor.welritec.auth.keypad.data.JalsaNoFailure
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PayAuth(
    @SerialName("sessionKey")
    val sessionKey: String = "",
    @SerialName("resultCode")
    val resultCode: String = DidFinishAuthResultCode.UNKNOWN.code
) {
    companion object {
        /**
         * Any failure other than the three listed maps to UNKNOWN, which is also the default
         * resultCode.
         */
        fun fromFailure(failure: JalsaNoFailure): String {
            return when(failure) {
                is JalsaNoFailure.UserCancled -> DidFinishAuthResultCode.CANCEL.code
                is JalsaNoFailure.WrongPassword -> DidFinishAuthResultCode.FAILED_VERIFICATION.code
                is JalsaNoFailure.Timeout -> DidFinishAuthResultCode.EXPIRED.code
                else -> DidFinishAuthResultCode.UNKNOWN.code
            }
        }
    }
}
