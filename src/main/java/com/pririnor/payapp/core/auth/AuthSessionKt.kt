@file:JvmName("AuthSessionKt")

package com.pririnor.payapp.core.auth

import auth.session2.AuthState
import auth.session2.AuthState.Authenticated
import authstate.getUserIdOrPlaceholder
import authstate.requireAuthenticated
import com.pririnor.payapp.core.auth.exception.AuthChangedException
import kotlinx.coroutines.flow.w0

/**
 * Suspends on stateFlow only while initializing, before reading currentState.
 */
suspend fun AuthSession.authenticatedOrNull(): Authenticated? {
    if (isInitializing) stateFlow.w0()
    // A failed requireAuthenticated becomes null.
    return runCatching { requireAuthenticated(currentState) }.getOrNull()
}

/**
 * Does not wait for initialization, so it may return null during it.
 */
fun AuthSession.authenticatedOrNullSafely(): Authenticated? {
    return runCatching { requireAuthenticated(currentState) }.getOrNull()
}

fun AuthSession.requireAuthenticated(): Authenticated {
    return requireAuthenticated(currentState)
}

fun AuthSession.checkAuthStateUnchanged(authState: AuthState) {
    val current = currentState
    if (isAuthChanged(authState, current)) {
        // Carries both user ids, or placeholders.
        throw AuthChangedException(authState.getUserIdOrPlaceholder(), current.getUserIdOrPlaceholder())
    }
}
