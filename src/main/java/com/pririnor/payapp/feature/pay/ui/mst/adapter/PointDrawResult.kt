/*
 * Shows a point draw result message on the draw view, paired with the hint text that the point
 * draw source's result state holds at the moment of the call.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.feature.pay.ui.customview.NPayPointDrawView

internal class PointDrawResult(
    private val view: NPayPointDrawView,
    private val handler: MstPaymentsDetailUiHandler,
) : (String) -> Unit {
    override fun invoke(resultMessage: String) {
        view.showResult(
            resultText = resultMessage,
            hintText = handler.dependencies.pointDrawSource.resultState.hintText.value,
        )
    }
}
