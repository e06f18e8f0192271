package preload

import auth.session2.AuthState
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.checkAuthStateUnchanged

/**
 * A repository built for one signed-in user: authState is the state its component was created
 * with. preload() runs before each remote call.
 */
interface Preloadable {
    val authState: AuthState
    val authSession: AuthSession

    /** Throws AuthChangedException when the session's user is no longer the one in [authState]. */
    fun preload() {
        authSession.checkAuthStateUnchanged(authState)
    }
}
