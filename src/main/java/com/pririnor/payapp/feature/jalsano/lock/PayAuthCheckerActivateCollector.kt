/*
 * Reacts to each emitted AuthState by updating the shared PayAuthChecker. Going unauthenticated
 * shows progress and marks pay auth not ready. A newly authenticated state triggers a debounced
 * member-status check only while the lifecycle is resumed.
 */
package com.pririnor.payapp.feature.jalsano.lock

import androidx.lifecycle.Lifecycle
import auth.session2.AuthState
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class PayAuthCheckerActivateCollector(
    private val checker: PayAuthChecker,
) : FlowCollector<AuthState> {

    override suspend fun emit(value: AuthState) {
        if (value is AuthState.Unauthenticated) {
            with(checker) {
                progressShowing = true
                payAuthState.setReady(false)
            }
        }
        // An Authenticated value equal to the previous one is skipped.
        if (value is AuthState.Authenticated && checker.lastAuthState != value) {
            with(checker) {
                if (lifecycle.currentState.isAtLeast(
                        Lifecycle.State.RESUMED,
                    )
                ) {
                    Logger.logger.log("PayAuthChecker - activate(${hostRef?.get()}): checkPayMemberStatusDebounced")
                    checkPayMemberStatusDebounced(Unit)
                }
            }
        }
        // Stored last, so the comparison above sees the previous state.
        with(checker) { lastAuthState = value }
    }
}
