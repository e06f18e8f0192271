package com.naver.android.techfinlib.register.card

/**
 * State of a certificate registration request: running ([Idle]), finished ([Ready]) or failed
 * with [Fail.error].
 */
internal sealed class AuthResult {
    object Idle : AuthResult()

    object Ready : AuthResult()

    data class Fail(val error: Throwable) : AuthResult()
}
