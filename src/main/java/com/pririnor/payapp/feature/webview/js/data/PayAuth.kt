/*
 * Carries a session key and result code, and converts JalsaNoFailure authentication failures into
 * DidFinishAuthResultCode code strings.
 */
package com.pririnor.payapp.feature.webview.js.data

import com.pririnor.welritec.auth.keypad.web.DidFinishAuthResultCode
import com.pririnor.welritec.auth.keypad.data.JalsaNoFailure
import kotlinx.serialization.Serializable

@Serializable
data class PayAuth(
    val sessionKey: String = "",
    val resultCode: String = DidFinishAuthResultCode.UNKNOWN.code,
) {
    companion object {
        /**
         * Only cancel, wrong password and timeout get their own codes; any other failure subtype
         * falls back to UNKNOWN, the same code a PayAuth gets by default.
         */
        fun toResultCode(failure: JalsaNoFailure): String {
            return when (failure) {
                is JalsaNoFailure.UserCancled -> DidFinishAuthResultCode.CANCEL.code
                is JalsaNoFailure.WrongPassword -> DidFinishAuthResultCode.FAILED_VERIFICATION.code
                is JalsaNoFailure.Timeout -> DidFinishAuthResultCode.EXPIRED.code
                else -> DidFinishAuthResultCode.UNKNOWN.code
            }
        }
    }
}
