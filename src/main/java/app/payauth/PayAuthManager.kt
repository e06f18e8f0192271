/*
 * Contract for the pay login session: checking and clearing login state, running login, SSO and
 * logout flows that need a Context, and notifying registered listeners on auth changes.
 */
package app.payauth

import android.content.Context
import auth.session2.AuthState

interface PayAuthManager {

    fun interface AuthChangeListener {
        fun onAuthChanged()
    }

    /**
     * Returns null when no store is available, so callers must handle that case.
     */
    fun getUserStatusStore(): PayUserStatusStore?

    fun addAuthChangeListener(authChangeListener: AuthChangeListener)
    fun removeAuthChangeListener(authChangeListener: AuthChangeListener)
    fun reset()
    fun isLoggedIn(): Boolean

    suspend fun clearAuth()

    suspend fun requestLoginInfo(context: Context): AuthState
    suspend fun requestSSO(context: Context): AuthState
    suspend fun requestLogin(context: Context): AuthState
    suspend fun getAuthState(): AuthState
    suspend fun requestLogout(context: Context): Boolean
}
