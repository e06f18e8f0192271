/*
 * On each tab selection, makes the web navigation client visible first, then initializes the
 * selected tab only if the payment view model reports ready.
 */
package com.pririnor.payapp

import com.pririnor.payapp.feature.pay.ui.PaymentTabState
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentUiEventCollector(
    private val fragment: PaymentFragment
) : FlowCollector<PaymentTabState.Selected> {

    override suspend fun emit(value: PaymentTabState.Selected) {
        fragment.webNavClient.setVisible(true)
        if (fragment.paymentViewModel.isReady()) {
            fragment.initTab(value)
        }
    }
}
