package com.pririnor.welritec.auth.bio.data

import kotlinx.serialization.Serializable

/**
 * challenge and encodedSign have defaults, so a payload that carries only code still decodes.
 */
@Serializable
data class BioAuthenticationResult(
    val code: String,
    val challenge: String = "",
    val encodedSign: String = "",
) {
    /**
     * Codes are strings. Success is "0", and every other listed code is negative.
     */
    companion object {
        /** 인증성공  */
        const val CODE_SUCCESS = "0"

        /** 생체인증 지원하지 않음.  */
        const val CODE_UNSUPPORTED = "-1"

        /** 생체인증 등록 되어 있지 않음.  */
        const val CODE_NOT_EXIST_PRIVATE_KEY = "-2"

        /** 인증 실패  */
        const val CODE_FAILED_AUTHENTICATION = "-3"

        /** 사용자가 인증 취소  */
        const val CODE_CANCELED_AUTHENTICATION = "-4"

        /** 다른 인증으로 인해 취소됨  */
        const val CODE_CANCELED_FOR_OTHER_AUTHENTICATION = "-5"

        /** 인증을 시도 할 수 없음  */
        const val CODE_LOCKOUT = "-6"

        /** 재시도 불가인 상태. 복구 불가  */
        const val CODE_LOCKOUT_PERMANENT = "-7"

        /** 에러  */
        const val CODE_ERROR = "-99"
    }
}
