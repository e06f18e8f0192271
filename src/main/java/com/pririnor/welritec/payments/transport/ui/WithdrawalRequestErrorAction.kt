/*
 * Handles a failed withdrawal request by clearing the action button's loading state, then passing
 * the throwable to the shared view model as Error.
 */
package com.pririnor.welritec.payments.transport.ui

import com.pririnor.welritec.payments.transport.ui.support.TransportRefundUiState

internal class WithdrawalRequestErrorAction(private val fragment: TransportRefundWithdrawalMainFragment) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        fragment.binding.actionButton.setLoading(false)
        fragment.sharedViewModel.sendUiState(TransportRefundUiState.Error(throwable))
    }
}
