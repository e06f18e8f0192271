/*
 * Builds per-user key-value stores backed by SharedPreferences, tied to whichever user the auth
 * session reports as authenticated at the moment of the call. Both factory methods read the
 * current user id and open a preferences file named from that id and the store name, optionally
 * through the secure factory. They then hand the file and id to the store together with the app
 * scope and session. When nobody is authenticated, stores get the placeholder preferences and a
 * null user id.
 */
package com.pririnor.payapp.core.storage.userstore

import android.content.Context
import android.content.SharedPreferences
import com.pririnor.payapp.core.auth.AuthSession
import auth.session2.AuthState
import coroutine.AppCoroutineScope
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import com.pririnor.payapp.core.storage.pref.ConcurrentSharedPreferencesImpl
import com.pririnor.payapp.core.storage.pref.InvalidSharedPreferences
import javax.inject.Inject

internal class UserDataStoreFactoryImpl @Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext
    private val appContext: Context,
    private val appScope: AppCoroutineScope,
    private val authSession: AuthSession
) : UserStoreFactory {

    private fun getCurrentUserId(): String? {
        return (authSession.currentAuthState() as? AuthState.Authenticated)?.idNo
    }

    private fun loadPreferences(idNo: String?, name: String, secure: Boolean): SharedPreferences {
        // Without a logged-in user, fall back to the placeholder preferences
        if (idNo == null) {
            return InvalidSharedPreferences
        }
        // Example: idNo "123" with name "cards" gives file "userstore_123.cards", so every user
        // gets a separate file per store name.
        val fileName = "userstore_$idNo.$name"
        if (secure) {
            return SecureSharedPreferenceFactory.getSharedPreferences(appContext, fileName)
        }
        return appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    override fun getUserStore(name: String, secure: Boolean, clearOnLogout: Boolean): UserDataStore {
        val currentUserId = getCurrentUserId()

        val prefs = loadPreferences(idNo = currentUserId, name = name, secure = secure)

        return UserDataStore(appScope = appScope, authSession = authSession, userId = currentUserId, prefs = prefs, clearOnLogout = clearOnLogout)
    }

    override fun getConcurrentUserStore(name: String, secure: Boolean, clearOnLogout: Boolean): ConcurrentUserDataStore {
        val currentUserId = getCurrentUserId()

        val prefs = loadPreferences(idNo = currentUserId, name = name, secure = secure)
        // Wraps the same preferences instance, so the concurrent variant differs from getUserStore
        // only in this wrapper.
        val concurrentPrefs = ConcurrentSharedPreferencesImpl(prefs)

        return ConcurrentUserDataStore(
            appScope = appScope,
            authSession = authSession,
            idNo = currentUserId,
            concurrentStorage = concurrentPrefs,
            clearOnLogout = clearOnLogout
        )
    }
}
