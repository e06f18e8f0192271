/*
 * Acts on the MSS state once the ready flag is true. Safe signals that the UI is ready. NotSecure
 * opens the vaccine screen in its danger state without a new check. NotSecureRemote lets the MSS
 * checker decide. Other states, and any emission before readiness, are only logged.
 */
package com.pririnor.payapp

import com.pririnor.payapp.thirdparty.mss.MssState
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class MainActivityMssStateCollector(
    private val activity: MainActivity,
) : FlowCollector<Pair<MssState, Boolean>> {

    override suspend fun emit(value: Pair<MssState, Boolean>) {
        val (mssState, readyState) = value
        Logger.d("Vaccine: MainActivity - mssState($mssState, readyState($readyState)")
        if (readyState) {
            when (mssState) {
                is MssState.Safe -> {
                    activity.appUiReadyProvider.notifyReady()
                }

                is MssState.NotSecure -> {
                    activity.vaccineLauncher.show(
                        activity.supportFragmentManager,
                        isDangerStateInit = true,
                        isSkipChecking = true,
                    )
                }

                is MssState.NotSecureRemote -> {
                    // A true result from needsAlert opens the same danger screen as NotSecure;
                    // false calls proceed() instead.
                    val isIgnore = activity.mssChecker.needsAlert(mssState)
                    if (isIgnore) {
                        activity.vaccineLauncher.show(
                            activity.supportFragmentManager,
                            isDangerStateInit = true,
                            isSkipChecking = true,
                        )
                    } else {
                        activity.mssChecker.proceed()
                    }
                }

                else -> {}
            }
        }
    }
}
