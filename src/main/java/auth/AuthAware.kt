package auth

import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.checkAuthStateUnchanged

/**
 * A repository bound to the signed-in user: authState is the state it was made for, authSession
 * the app's live session.
 */
interface AuthAware {
    val authState: AuthState
    val authSession: AuthSession

    /**
     * Throws UnauthenticatedException when the repository's state is not signed in, and
     * AuthChangedException when the session has since moved to another state.
     */
    suspend fun ensureAuthenticated() {
        authState.requireAuthenticated()
        authSession.checkAuthStateUnchanged(authState)
    }
}
