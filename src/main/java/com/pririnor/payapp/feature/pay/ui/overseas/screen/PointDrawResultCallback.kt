/*
 * Callback that passes a result message to the point draw view, together with the point draw state
 * from the finished pay result.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.customview.NPayPointDrawView

class PointDrawResultCallback(
    private val view: NPayPointDrawView,
    private val payUiState: PayUiState.Finished,
) : (String) -> Unit {
    override fun invoke(resultMessage: String) {
        view.showResult(resultMessage, payUiState.payResult.pointDrawState)
    }
}
