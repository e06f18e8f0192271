/*
 * Handles a successful withdrawal request by clearing the action button's loading state and
 * sending WithdrawalRequest to the shared view model.
 */
package com.pririnor.welritec.payments.transport.ui

import com.pririnor.welritec.payments.transport.ui.support.TransportRefundUiState

internal class WithdrawalRequestSuccessAction(private val fragment: TransportRefundWithdrawalMainFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.actionButton.setLoading(false)
        fragment.sharedViewModel.sendUiState(TransportRefundUiState.WithdrawalRequest)
    }
}
