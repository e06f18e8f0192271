/*
 * Sign-in state: either Unauthenticated or Authenticated with the user's identifiers.
 */
package auth.session2

import app.payauth.PayCookieSource

sealed class AuthState {
    object Unauthenticated : AuthState()

    data class Authenticated(
        val userId: String,
        val idNo: String,
        val isAdult: Boolean,
        val credentialAccessor: PayCookieSource
    ) : AuthState() {
        /**
         * Read anew from the accessor by idNo on each access; null becomes an empty string.
         */
        val cookie: String get() = credentialAccessor.getCookie(idNo) ?: ""
        val credential: String get() = credentialAccessor.findCookie(idNo) ?: ""
    }
}
