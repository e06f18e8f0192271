/*
 * Reacts to MSS states. Safe marks the UI ready, and a remote not-secure state proceeds when no
 * alert is needed. Every other state is only logged.
 */
package com.pririnor.payapp

import com.pririnor.payapp.thirdparty.mss.MssState
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class MssStateCollector(private val activity: FlexWidgetActivity) : FlowCollector<MssState> {
    override suspend fun emit(value: MssState) {
        Logger.debug("appUiReadyProvider.mssChecker: $value")
        when (value) {
            is MssState.Safe -> activity.appUiReadyProvider.setReady(true)
            is MssState.NotSecure -> Unit
            is MssState.NotSecureRemote -> if (!activity.mssChecker.needsAlert(value)) activity.mssChecker.proceed()
            else -> Unit
        }
    }
}
