/*
 * Maps connection error codes to the kinds of credential failure.
 */
package com.naver.android.techfinlib.scrap

enum class ConnectErrorType(
    val code: String
) {
    // 아이디 비밀번호 오류
    INVALID_ID_PW("idpw"),
    // 공인인증서 오류
    INVALID_CERT("certi"),
    // 주민등록번호 오류
    INVALID_RRN("reg_num"),
    EMPTY_AUTH("no_login")
    ;

    companion object {
        /**
         * Scans every value in declaration order and returns null instead of throwing when no code
         * matches.
         */
        fun findByCode(code: String): ConnectErrorType? {
            values().forEach {
                if (it.code == code) {
                    return@findByCode it
                }
            }

            return null
        }
    }
}
