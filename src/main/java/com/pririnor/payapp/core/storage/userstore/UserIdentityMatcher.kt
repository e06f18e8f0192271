/*
 * Checks whether an id matches the session: it must equal the authenticated user's id, or be null
 * while unauthenticated.
 */
package com.pririnor.payapp.core.storage.userstore

import com.pririnor.payapp.core.auth.AuthSession
import auth.session2.AuthState

object UserIdentityMatcher {
    fun matchesSession(authSession: AuthSession, idNo: String?): Boolean {
        return when (val state = authSession.currentAuthState()) {
            is AuthState.Authenticated -> state.idNo == idNo
            is AuthState.Unauthenticated -> idNo == null
        }
    }
}
