/*
 * Reports a screen view for each auth-session navigation event: NAV_LOGIN sends "LOGIN" and
 * NAV_LOGIN_INFO sends "LOGIN_INFO".
 */
package com.pririnor.payapp

import app.analytics2.Analytics
import com.pririnor.payapp.core.auth.AuthSessionNavEvent
import kotlinx.coroutines.flow.FlowCollector

internal object AuthNavEventCollector : FlowCollector<AuthSessionNavEvent> {
    override suspend fun emit(event: AuthSessionNavEvent) {
        when (event) {
            AuthSessionNavEvent.NAV_LOGIN -> Analytics.sendScreenView("LOGIN")
            AuthSessionNavEvent.NAV_LOGIN_INFO -> Analytics.sendScreenView("LOGIN_INFO")
        }
    }
}
