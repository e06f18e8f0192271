/*
 * Sends the app-launch analytics event at most once, on the first Authenticated state seen while
 * the activity's first-launch flag is still set.
 */
package com.pririnor.payapp

import auth.session2.AuthState
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import logging.Logger
import app.analytics2.Analytics
import kotlinx.coroutines.flow.FlowCollector

internal class AuthSessionCollector(
    private val activity: MainActivity
) : FlowCollector<AuthState> {

    override suspend fun emit(authState: AuthState) {
        val isFirstLaunchState = activity.isFirstLaunch
        if (isFirstLaunchState && authState is AuthState.Authenticated) {
            // The flag is cleared before sending, so later Authenticated emissions send nothing.
            activity.isFirstLaunch = false
            // Adults get appLaunchLoading and everyone else gets appLaunchLoadingYouth.
            val lcsCode = if (activity.agePolicyResolver.isAdult()) LcsCode.appLaunchLoading
            else LcsCode.appLaunchLoadingYouth
            Logger.d("Analytics: send lcs appLaunchLoading: $lcsCode")
            Analytics.sendLcsEvent(lcsCode, "common", "")
        }
    }
}
