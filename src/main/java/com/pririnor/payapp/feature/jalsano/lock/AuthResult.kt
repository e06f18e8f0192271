/*
 * Outcomes of an authentication attempt: failure carrying a code, or cancellation.
 */
package com.pririnor.payapp.feature.jalsano.lock

sealed class AuthResult {

    data class UnlockFailed(
        val code: String,
    ) : AuthResult()

    object AuthCancelled : AuthResult()
}
