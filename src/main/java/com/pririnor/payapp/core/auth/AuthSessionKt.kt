/*
 * Extension helpers for reading an AuthSession's authenticated state. The nullable variants turn a
 * failing requireAuthenticated into null, while the throwing variant lets the failure propagate.
 * checkAuthStateUnchanged compares a captured state with the current one.
 */
@file:JvmName("AuthSessionKt")

package com.pririnor.payapp.core.auth

import auth.session2.AuthState
import auth.session2.AuthState.Authenticated
import auth.session2.getUserIdOrPlaceholder
import auth.session2.requireAuthenticated
import com.pririnor.payapp.core.auth.exception.AuthChangedException

suspend fun AuthSession.authenticatedOrNull(): Authenticated? {
    // Waits for initialization first, so a session that is still starting up is not reported as
    // unauthenticated.
    if (isInitializing) awaitAuthState()
    return runCatching { currentAuthState().requireAuthenticated() }.getOrNull()
}

/**
 * Does not wait for initialization, so it can return null while the session is still initializing.
 */
fun AuthSession.authenticatedOrNullSafely(): Authenticated? {
    return runCatching { currentAuthState().requireAuthenticated() }.getOrNull()
}

fun AuthSession.requireAuthenticated(): Authenticated {
    return currentAuthState().requireAuthenticated()
}

fun AuthSession.checkAuthStateUnchanged(authState: AuthState) {
    val current = currentAuthState()
    if (isAuthStateChanged(authState, current)) {
        // The exception carries both user ids, the captured one first.
        throw AuthChangedException(authState.getUserIdOrPlaceholder(), current.getUserIdOrPlaceholder())
    }
}
