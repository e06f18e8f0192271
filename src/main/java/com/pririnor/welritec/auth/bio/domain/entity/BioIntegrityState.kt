/*
 * Holds a serializable integrity status code, with an encoded public key that defaults to empty
 * when omitted.
 */
package com.pririnor.welritec.auth.bio.domain.entity

import kotlinx.serialization.Serializable

/**
 * 무결성 상태
 */
@Serializable
data class BioIntegrityState(
    val code: String,
    val encodedPublicKey: String = ""
){
    companion object {
        /**
         * Success is "0"; every other code here is a negative number string.
         */
        const val CODE_SUCCESS = "0"
        const val CODE_NOT_EXIST_PRIVATE_KEY= "-2"
        const val CODE_ERROR_NONE_ENROLLED= "-3"
        const val CODE_CANCELED_INTEGRITY= "-4"
        const val CODE_UNSUPPORTED = "-1"
        const val CODE_ERROR = "-99"
    }
}
