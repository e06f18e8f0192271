/*
 * Tracks the Firebase Cloud Messaging token as a state flow that starts as Initial and becomes
 * Available once a token arrives. A token comes either from refreshToken, which fetches it on the
 * app scope, or from onTokenReceived. Both paths go through setToken, so whichever call finishes
 * last wins.
 */
package com.pririnor.payapp.firebase.fcm

import com.google.firebase.messaging.FirebaseMessaging
import coroutine.AppCoroutineScope
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@Singleton
class PayFirebaseTokenProvider @Inject constructor(
    private val appScope: AppCoroutineScope
) {
    private val mutableState = MutableStateFlow<TokenState>(TokenState.Initial)
    val state = mutableState.asStateFlow()

    private fun setToken(newToken: String) {
        // On a state flow, tryEmit never suspends or fails. Emitting a token equal to the current
        // one leaves the state as it is.
        mutableState.tryEmit(TokenState.Available(newToken))
    }

    fun refreshToken(): Job {
        return appScope.launch {
            runCatching { FirebaseMessaging.getInstance().token.await() }
                .onSuccess { token ->
                    setToken(token)
                }
                .onFailure {
                    // A failed fetch keeps the previous state, so it stays Initial if no token has
                    // arrived yet.
                    Logger.warn("[Push] Failed to refresh token. $it")
                }
        }
    }

    fun onTokenReceived(newToken: String) {
        setToken(newToken)
    }

    sealed interface TokenState {
        object Initial : TokenState

        data class Available(val token: String) : TokenState
    }
}
