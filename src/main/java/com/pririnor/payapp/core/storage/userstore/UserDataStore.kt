package com.pririnor.payapp.core.storage.userstore

import android.content.SharedPreferences
import androidx.core.content.edit
import auth.session2.AuthState
import com.pririnor.payapp.core.auth.AuthSession
import coroutine.AppCoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Preferences of one signed-in user ([userId]). Reads and writes only reach the file while that
 * user is the session's user; a store made with clearOnLogout is emptied once the session no
 * longer belongs to that user.
 */
open class UserDataStore(
    private val appScope: AppCoroutineScope,
    private val authSession: AuthSession,
    private val userId: String?,
    private val prefs: SharedPreferences,
    private val clearOnLogout: Boolean,
) {
    init {
        if (clearOnLogout && userId != null) {
            appScope.launch {
                authSession.authStateFlow().first { state ->
                    !(state is AuthState.Authenticated && state.idNo == userId)
                }
                purge()
            }
        }
    }

    /** True while the session belongs to this store's user. */
    fun isAvailable(): Boolean = userId != null && UserIdentityMatcher.matchesSession(authSession, userId)

    /** Waits until the session has loaded who is signed in. */
    suspend fun ensureReady() {
        authSession.awaitAuthState()
    }

    open suspend fun purge() {
        prefs.edit { clear() }
    }

    fun getLong(key: String, defaultValue: Long): Long =
        if (isAvailable()) prefs.getLong(key, defaultValue) else defaultValue

    fun putLong(key: String, value: Long) {
        if (isAvailable()) prefs.edit { putLong(key, value) }
    }

    fun remove(key: String) {
        if (isAvailable()) prefs.edit { remove(key) }
    }
}
