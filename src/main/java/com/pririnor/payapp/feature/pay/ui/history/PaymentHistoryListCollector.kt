/*
 * Ends the flow of configuration and history-state pairs: each emission unpacks the pair and hands
 * the state's currentData and the configurations' supportedCountryMap to render on the object
 * returned by fragment.viewModelOf().
 */
package com.pririnor.payapp.feature.pay.ui.history

import com.pririnor.payapp.common.support.UiDataState
import kotlinx.coroutines.flow.FlowCollector
import app.payment.model.NPayOverseasConfigurations as OverseasConfigurations
import app.payment.model.PaymentHistoryList

/** Renders the history list with the supported countries of the configurations. */
class PaymentHistoryListCollector(private val fragment: PaymentHistoryFragment) :
    FlowCollector<Pair<OverseasConfigurations, UiDataState<PaymentHistoryList>>> {
    override suspend fun emit(value: Pair<OverseasConfigurations, UiDataState<PaymentHistoryList>>) {
        val configurations = value.first
        val historyState = value.second
        // Runs on every pair that arrives, so an identical pair emitted twice renders twice.
        fragment.viewModelOf().render(historyState.currentData, configurations.supportedCountryMap)
    }
}
