/*
 * Collects auth state changes in the app scope for as long as that scope lives. Each authenticated
 * emission re-syncs authorization, and the data layer version is emitted only when the state
 * differs from the last one seen.
 */
package com.pririnor.payapp.data

import auth.session2.AuthState
import com.pririnor.payapp.core.auth.AuthSession
import coroutine.AppCoroutineScope
import datalayer.DataLayerManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import app.payauth.PayUserStatusFetcher

@Singleton
class DataLayerAuthenticator @Inject constructor(
    appScope: AppCoroutineScope,
    private val authSession: AuthSession,
    private val userStatusStore: PayUserStatusFetcher,
    private val dataLayerManager: DataLayerManager
) {
    /**
     * Seeded with the current state, so a first authenticated emission equal to it skips the data
     * layer sync.
     */
    private var authState: AuthState = authSession.currentAuthState()

    init {
        appScope.launch {
            authSession.authStateFlow().collect { state ->
                when (state) {
                    is AuthState.Authenticated -> {
                        // Sync the data layer only when the authenticated state changed
                        if (authState != state) {
                            syncDataLayer()
                        }
                        // This runs before authState is assigned, so refreshSession checks the
                        // previous state and returns without syncing right after an
                        // Unauthenticated state.
                        refreshSession()
                        authState = state
                    }
                    is AuthState.Unauthenticated -> {
                        authState = state
                    }
                }
            }
        }
    }

    private suspend fun refreshSession() {
        if (authState !is AuthState.Authenticated) {
            return
        }

        authSession.syncAuthorization(userStatusStore)
    }

    private suspend fun syncDataLayer() {
        dataLayerManager.emitVersion()
    }
}
