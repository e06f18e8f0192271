/*
 * Reports a refund failure to the shared view model as an Error state carrying the throwable. The
 * button's loading state is left unchanged.
 */
package com.pririnor.welritec.payments.transport.ui

import com.pririnor.welritec.payments.transport.ui.support.TransportRefundUiState

internal class RefundErrorAction(private val fragment: TransportRefundWithdrawalMainFragment) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        fragment.sharedViewModel.sendUiState(TransportRefundUiState.Error(error))
    }
}
