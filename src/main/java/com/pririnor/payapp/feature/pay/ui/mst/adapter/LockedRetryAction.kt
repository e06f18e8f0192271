/*
 * Success callback after unlocking: clears the locked view's loading state and re-issues the
 * payment for the Locked state's paymentId.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.feature.pay.ui.customview.CommonPayLockedView
import com.pririnor.payapp.feature.pay.ui.mst.MstUiModel

internal class LockedRetryAction(
    private val view: CommonPayLockedView,
    private val handler: MstPaymentsDetailUiHandler,
    private val state: MstUiModel.Locked,
) : (String) -> Unit {
    /**
     * The String argument is ignored; only the captured state decides which payment is retried.
     */
    override fun invoke(value: String) {
        view.setLoading(loading = false)
        // 잠금 해제 후 재발급
        handler.viewModel.retryPayment(
            paymentId = state.paymentId,
            retryCauseMessage = "잠금 해제후 재발급. payLockedView",
        )
    }
}
