/*
 * Reacts to auth-state values for a PayAuthCheckerActivity: only AuthState.Unauthenticated is
 * handled, by launching a login in the activity's lifecycle scope and finishing the activity if
 * the login still returns Unauthenticated; any other value is ignored.
 */
package com.pririnor.payapp.feature.pay.ui.mpm

import androidx.lifecycle.lifecycleScope
import authstate.AuthState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger

class AuthStateCollector<T>(
  private val activity: PayAuthCheckerActivity,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    when (value) {
      is AuthState.Unauthenticated -> {
        Logger.instance.info("[MPM] PayAuthCheckerActivity - AuthState.Unauthenticated")
        activity.lifecycleScope.launch {
          // The activity's shared flag keeps repeated emissions from starting overlapping logins.
          if (activity.loginInProgress) return@launch
          activity.loginInProgress = true
          val authState = activity.authSession.login(activity)
          activity.loginInProgress = false
          if (authState is AuthState.Unauthenticated) {
            activity.finish()
          }
        }
      }
    }
  }
}
