/*
 * Opens the cash flow module socket and collects its states until the flow ends. Any exception,
 * including a socket failure thrown by the collector, is logged, reported as a failed pay result,
 * and clears the page state.
 */
package com.pririnor.payapp.feature.pay.ui.history

import com.pririnor.payapp.feature.pay.ui.history.list.cash.PaymentCashFlowModuleSessionManager
import logging.Logger
import app.payment.model.PayResultState

internal suspend fun PaymentHistoryViewModel.connectCashFlowModuleSessionWork(
    webSocketUrl: String,
    updatesTransactionHistory: Boolean,
) {
    runCatching {
        PaymentCashFlowModuleSessionManager.connectSocket(webSocketUrl)
            .collect(CashFlowSessionCollector(this, updatesTransactionHistory))
    }.onFailure { throwable ->
        Logger.error("[CashFlowModule] Failed to connect cash flow module session : throwable=$throwable")
        emitPayResultState(PayResultState.Failure(updatesTransactionHistory))
        resetPageState()
    }
}
