/*
 * For each pay code state, binds and updates the ready screen's point card when both the binding
 * and the card exist, then passes the state on to the handler.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import kotlinx.coroutines.flow.FlowCollector
import paycode.PayCodeUiState

class ReadyStateCollector(private val handler: OverseasQrBarcodeUiHandler) :
    FlowCollector<PayCodeUiState> {
    override suspend fun emit(value: PayCodeUiState) {
        // A missing ready binding or point card skips only the card update, not the handler
        // notification.
        handler.readyBinding?.run {
            pointCardView?.let {
                it.bind(handler.currentFragment, handler.payViewModel.getPayMethodService())
                it.update(
                    payCodeUiState = value,
                    isBlind = false,
                    updateNPayPointBalance = UpdateNPayPointCallback(handler)
                )
            }
        }
        handler.onPayCodeUiStateUpdated(value)
    }
}
