/*
 * Ends a refund by stopping the action button's loading state, then reporting RefundComplete with
 * the fragment's current refund amount.
 */
package com.pririnor.welritec.payments.transport.ui

import com.pririnor.welritec.payments.transport.ui.support.TransportRefundUiState

internal class RefundCompleteAction(private val fragment: TransportRefundWithdrawalMainFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.actionButton.setLoading(false)
        fragment.sharedViewModel.sendUiState(TransportRefundUiState.RefundComplete(fragment.refundAmount))
    }
}
