package app.payauth

import android.content.Context
import auth.session2.AuthState

internal interface PayAuthManager {

    /**
     * Carries no payload, so listeners must query the manager for the new state.
     */
    interface AuthChangeListener {
        fun onAuthChanged()
    }

    /**
     * Nullable, so callers must handle a manager with no status store.
     */
    val userStatusStore : PayUserStatusStore?

    fun addAuthChangeListener(authChangeListener: AuthChangeListener)
    fun removeAuthChangeListener(authChangeListener: AuthChangeListener)
    fun reset()
    fun isLoggedIn(): Boolean

    suspend fun clearAuth()

    /**
     * Each lookup may return null; callers must handle a missing AuthState.
     */
    suspend fun requestAuth(context: Context): AuthState?
    suspend fun verifyAuth(context: Context): AuthState?
    suspend fun refreshAuth(context: Context): AuthState?
    suspend fun loadAuthResult(): AuthState?
    suspend fun isPayAuthenticated(context: Context): Boolean
}
