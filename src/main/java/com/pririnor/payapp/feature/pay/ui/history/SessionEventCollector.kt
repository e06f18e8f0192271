/*
 * Reloads the payment history whenever the cash flow module session reports that the user's data
 * was updated, logging each event first.
 */
package com.pririnor.payapp.feature.pay.ui.history

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import app.payment.model.SocketState

internal class SessionEventCollector(
    private val model: PaymentHistoryViewModel,
) : FlowCollector<SocketState.MyDataUpdated> {
    override suspend fun emit(value: SocketState.MyDataUpdated) {
        Logger.info("[CashFlowModule] subscribe cash flow module session event : result=$value")
        model.reloadHistory()
    }
}
