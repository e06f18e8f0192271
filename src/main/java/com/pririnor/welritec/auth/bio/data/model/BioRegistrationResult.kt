/*
 * Serializable outcome of biometric registration: a status code plus an encoded public key, empty
 * by default.
 */
package com.pririnor.welritec.auth.bio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BioRegistrationResult(
    val code: String,
    val encodedPublicKey: String = ""
) {
    companion object {
        const val CODE_SUCCESS = "0"
        /**
         * Cancellation shares "-4" with the integrity result's cancel code.
         */
        const val CODE_CANCELED_REGISTRATION = "-4" //Registration 생체인증취소
        const val CODE_FAILED_REGISTRATION = "-100" //Registration 생체인증 실패
        const val CODE_ERROR = "-99"
    }
}
