package com.pririnor.payapp.core.auth

/**
 * The token may be null. Validity is reported separately.
 */
interface AuthInfo {
    /**
     * 사용자의 API 호출을 위한 인증 토큰입니다.
     */
    val token: String?

    /**
     * 인증 정보가 유효한지 여부를 반환합니다.
     */
    val isValid: Boolean
}
