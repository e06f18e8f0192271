/*
 * Serializable outcome of a biometric integrity check: a status code string, plus an encoded
 * public key that defaults to empty.
 */
package com.pririnor.welritec.auth.bio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BioIntegrityResult(
    val code: String,
    val encodedPublicKey: String = ""
) {
    /**
     * Success is "0"; every failure code is a negative number string.
     */
    companion object {
        const val CODE_SUCCESS = "0"
        const val CODE_UNSUPPORTED = "-1"           //생체인증 사용불가능
        const val CODE_NOT_EXIST_PRIVATE_KEY = "-2" //PRIVATE KEY 없음
        const val CODE_ERROR_NONE_ENROLLED = "-3"   //생체인증 미설정
        const val CODE_CANCELED_INTEGRITY = "-4"    //Integrity 생체인증취소
        const val CODE_ERROR = "-99"
    }
}
