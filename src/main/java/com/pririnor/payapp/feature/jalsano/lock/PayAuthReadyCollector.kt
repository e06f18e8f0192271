/*
 * When pay auth becomes ready for an Authenticated session, frees the checker's processing guard
 * and asks for a debounced lock check.
 */
package com.pririnor.payapp.feature.jalsano.lock

import auth.session2.AuthState
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class PayAuthReadyCollector(val checker: AppLockChecker) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value && checker.authSession.currentAuthState() is AuthState.Authenticated) {
            Logger.sink.debug(
                "AppLockChecker - payAuthState: ready($value), lastAuthState(AuthState.Authenticated)"
            )
            // Clears processing so a stuck earlier check cannot block this one.
            checker.isProcessing = false
            checker.requestDebouncedCheck()
        }
    }
}
