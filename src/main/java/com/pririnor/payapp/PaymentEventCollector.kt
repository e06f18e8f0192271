/*
 * Handles each payment UI state in order. It queues a redraw of the payment row, rebinds the mini
 * view, then branches on the state type. Ready goes to the fragment, Error vibrates the device,
 * and Finished waits one second before asking the event bus to refresh the first list page.
 */
package com.pririnor.payapp

import app.event.ListScreenEvent
import app.payment.overseas.PaymentUiState
import app.util.VibrationHelper
import com.pririnor.payapp.feature.pay.ui.main.PaymentScreenType
import com.pririnor.payapp.payment.PaymentAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentEventCollector(
    private val fragment: PaymentFragment,
    private val adapter: PaymentAdapter,
) : FlowCollector<PaymentUiState> {

    override suspend fun emit(value: PaymentUiState) {
        fragment.binding.recyclerView.post { refreshPaymentItem(adapter) }
        fragment.binding.miniView.bind(value) // Miniview binds here
        when (value) {
            is PaymentUiState.Ready<*> -> fragment.onUiStateChanged(value)
            is PaymentUiState.Error -> VibrationHelper.vibrate(fragment.requireContext())
            is PaymentUiState.Finished -> {
                // This suspends the collector itself, so the next upstream state is not handled
                // until the refresh event has been sent.
                delay(1000L)
                fragment.paymentEventBus.emitEvents(ListScreenEvent.RefreshFirstPage)
            }
            else -> Unit
        }
    }

    private fun refreshPaymentItem(adapter: PaymentAdapter) {
        adapter.notifyItemChanged(PaymentScreenType.PAYMENT_VIEW.position)
    }
}
