/*
 * View click callback that retries payment with the paymentId held by the Error state it was built
 * with, tagging the retry with a fixed cause message.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import android.view.View
import com.pririnor.payapp.feature.pay.ui.mst.MstUiModel

internal class ErrorPaymentRetryAction(
    private val handler: MstPaymentsDetailUiHandler,
    private val state: MstUiModel.Error,
) : (View) -> Unit {
    override fun invoke(view: View) {
        handler.viewModel.retryPayment(
            paymentId = state.paymentId,
            retryCauseMessage = "에러 상황에서 재발급 시도. PayUiState.Error",
        )
    }
}
