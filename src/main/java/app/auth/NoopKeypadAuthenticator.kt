/*
 * Supplies a session token provider that keeps no state: every fetchToken call on the one
 * singleton instance returns the same empty string.
 */
package app.auth

import com.pririnor.welritec.auth.keypad.authenticator.SessionTokenProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NoopKeypadAuthenticator @Inject constructor() : SessionTokenProvider {
    override fun fetchToken(): String = ""
}
