package com.pririnor.payapp.feature.jalsano.lock

import auth.session2.AuthState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 인증 상태가 새로 Authenticated 가 되면 마지막 App Lock 확인 시각을 지운다.
 */
internal class AuthStateCollector(val checker: AppLockChecker) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        // Only a change into Authenticated clears the time; a repeated equal emission keeps it.
        if (value is AuthState.Authenticated && checker.lastAuthState != value)
            checker.clearLastAppLockCheck()

        checker.lastAuthState = value
    }
}
