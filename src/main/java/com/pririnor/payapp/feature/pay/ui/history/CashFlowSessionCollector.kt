/*
 * Reacts to socket states from the cash flow module session. A connect state marks the view
 * model's socket as connected, a failure state is raised as an exception, and data-update states
 * are left to a separate subscription.
 */
package com.pririnor.payapp.feature.pay.ui.history

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import app.payment.model.SocketState

internal class CashFlowSessionCollector(
    private val model: PaymentHistoryViewModel,
    private val updatesTransactionHistory: Boolean,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (value) {
            SocketState.Connect -> {
                Logger.info("[CashFlowModule] connect cash flow module session : result=$value")
                model.markSocketConnected(updatesTransactionHistory)
            }
            is SocketState.Failure -> throw RuntimeException("can not connect socket: error=${value.error}")
            SocketState.MyDataUpdated -> {
                // Session events are handled by the event subscription.
            }
        }
    }
}
