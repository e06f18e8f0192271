/*
 * Waits for a single session event: it subscribes with the loading state's event name and update
 * info, takes only the first emission, and hands it to a SessionEventCollector bound to the view
 * model.
 */
package com.pririnor.payapp.feature.pay.ui.history

import app.payment.model.MyDataUpdateInfo
import app.payment.model.PayResultState
import com.pririnor.payapp.feature.pay.ui.history.list.cash.PaymentCashFlowModuleSessionManager
import kotlinx.coroutines.flow.take

/** PaymentHistoryViewModel.kt 의 coroutine lambda 본문. */
private class SubscribeCashFlowModuleSessionEventBlock(
    private val state: PayResultState.Loading,
    private val myDataUpdateInfo: MyDataUpdateInfo?,
    private val viewModel: PaymentHistoryViewModel,
) {
    suspend fun invokeSuspend() {
        (PaymentCashFlowModuleSessionManager.instance.subscribeEvent(state.sessionInfo.eventName, myDataUpdateInfo)
            .take(1)).collect(SessionEventCollector(viewModel))
    }
}
