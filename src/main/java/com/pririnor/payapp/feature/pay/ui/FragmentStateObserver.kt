/*
 * Handles each emitted AppState by attaching the handler's appStateView and observing its
 * backgroundView with the stored fragment. The emitted value does not change which calls run.
 */
package com.pririnor.payapp.feature.pay.ui

import androidx.fragment.app.Fragment
import com.pririnor.payapp.core.appstate.AppState
import kotlinx.coroutines.flow.FlowCollector

class FragmentStateObserver(
    private val handler: PaymentUiHandler,
    private val fragment: Fragment
) : FlowCollector<AppState> {

    override suspend fun emit(value: AppState) {
        onAppStateChanged(value)
    }

    suspend fun onAppStateChanged(value: AppState) {
        handler.binding.appStateView.attach(fragment)
        handler.binding.backgroundView.observe(fragment)
    }
}
