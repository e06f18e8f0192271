/*
 * No-argument callback that re-issues the payment for the Locked state's paymentId, without
 * touching the locked view's loading indicator, unlike LockedRetryAction.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.feature.pay.ui.mst.MstUiModel

internal class LockedRightAwayRetryAction(
    private val handler: MstPaymentsDetailUiHandler,
    private val state: MstUiModel.Locked,
) : () -> Unit {
    override fun invoke() {
        handler.viewModel.retryPayment(
            paymentId = state.paymentId,
            retryCauseMessage = "바로결제 동의 후 재발급 시도. payRightAwayInfoView",
        )
    }
}
