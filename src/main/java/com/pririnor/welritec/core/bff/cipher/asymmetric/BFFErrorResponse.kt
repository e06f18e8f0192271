package com.pririnor.welritec.core.bff.cipher.asymmetric

/**
 * BFF API 에러 응답에서 공개키 갱신 판단에 필요한 필드를 제공하는 인터페이스.
 */
internal interface BFFErrorResponse {
    /**
     * All fields are nullable. StaleKeyChecker acts only when all three are present.
     */
    val errorCode: String?
    val authKey: String?
    val authVersion: String?
}
