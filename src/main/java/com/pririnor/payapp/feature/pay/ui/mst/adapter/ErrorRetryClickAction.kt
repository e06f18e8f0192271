/*
 * Click callback for the common error view: a network error retries the payment, and every other
 * error closes the MST screen through MstScreenAction.Close.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import android.view.View
import com.pririnor.payapp.feature.pay.ui.customview.CommonErrorView
import com.pririnor.payapp.feature.pay.ui.mst.MstUiModel
import com.pririnor.payapp.feature.pay.ui.mst.screen.MstScreenAction

internal class ErrorRetryClickAction(
    private val view: CommonErrorView,
    private val handler: MstPaymentsDetailUiHandler,
    private val state: MstUiModel.Error,
) : (View) -> Unit {
    override fun invoke(view: View) {
        handler.apply {
            // The constructor's error view, not the clicked view, classifies the throwable;
            // findPaymentId(null) lets the view model choose the ID instead of reusing
            // state.paymentId.
            if (this@ErrorRetryClickAction.view.isNetworkError(state.throwable)) {
                viewModel.retryPayment(
                    paymentId = viewModel.findPaymentId(null),
                    retryCauseMessage = "에러 화면에서 닫기 중 코드뷰 복귀",
                )
            } else {
                viewModel.dispatch(MstScreenAction.Close)
            }
        }
    }
}
