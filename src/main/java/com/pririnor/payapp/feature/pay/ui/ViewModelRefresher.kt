/*
 * Calls reload on the handler's viewModel for every emitted Boolean, whether it is true or false.
 */
package com.pririnor.payapp.feature.pay.ui

import kotlinx.coroutines.flow.FlowCollector

class ViewModelRefresher(private val handler: PaymentUiHandler) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        refreshViewModel(value)
    }

    suspend fun refreshViewModel(value: Boolean) {
        handler.viewModel.reload()
    }
}
