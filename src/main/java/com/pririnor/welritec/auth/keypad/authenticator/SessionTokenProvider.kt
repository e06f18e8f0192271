package com.pririnor.welritec.auth.keypad.authenticator

/**
 * 토큰 문자열을 제공한다.
 */
fun interface SessionTokenProvider {
    /**
     * As a fun interface it can be given as a lambda and must return non-null.
     */
    fun fetchToken(): String
}
