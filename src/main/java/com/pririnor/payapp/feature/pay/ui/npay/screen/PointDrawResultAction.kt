/*
 * Shows a point draw result message in the draw view, together with the merchant name read from
 * the pay view model's state at the moment of the call.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.feature.pay.ui.customview.NPayPointDrawView

/**
 * 포인트 뽑기 결과 표시 동작
 */
internal class PointDrawResultAction(
    private val view: NPayPointDrawView,
    private val handler: NPayQrUiHandler
) : (String) -> Unit {
    override
    fun invoke(resultMessage: String) {
        view.showResult(
            resultMessage,
            handler.host.payViewModel.merchantName.state.value
        )
    }
}
