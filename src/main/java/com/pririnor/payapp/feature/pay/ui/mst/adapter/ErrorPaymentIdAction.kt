/*
 * Callback that takes a replacement payment ID and asks the view model to retry, moving from the
 * Error state's paymentId to the new one.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.feature.pay.ui.mst.MstUiModel

internal class ErrorPaymentIdAction(
    private val handler: MstPaymentsDetailUiHandler,
    private val state: MstUiModel.Error,
) : (String) -> Unit {
    override fun invoke(paymentId: String) {
        handler.viewModel.retryWithPaymentId(
            from = state.paymentId,
            to = paymentId,
        )
    }
}
