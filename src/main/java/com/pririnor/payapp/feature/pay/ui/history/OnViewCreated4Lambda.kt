/*
 * Pairs a configurations value with a history state, configurations first, as a two-argument
 * suspend function object. PaymentHistoryListCollector reads first as configurations and second as
 * history state, so that order must hold.
 */
package com.pririnor.payapp.feature.pay.ui.history

import com.pririnor.payapp.common.support.UiDataState
import kotlin.Pair
import app.payment.model.NPayOverseasConfigurations as OverseasConfigurations
import app.payment.model.PaymentHistoryList

/** Combines the configurations and the history state into one pair. */
internal class OnViewCreated4Lambda :
    suspend (OverseasConfigurations, UiDataState<PaymentHistoryList>) -> Pair<OverseasConfigurations, UiDataState<PaymentHistoryList>> {
    override suspend fun invoke(
        configurations: OverseasConfigurations,
        historyState: UiDataState<PaymentHistoryList>,
    ) = (configurations to historyState)
}
