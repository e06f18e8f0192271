package com.pririnor.welritec.payments.mpm.ui

import resultcard.ResultCardHolder

/**
 * 포인트 뽑기 보너스 결과 콜백.
 * 버튼을 다시 클릭 가능하게 하고 결과를 [MpmUiHandler] 에 전달한다.
 */
internal class PointDrawBonusResultCallback(
    private val resultCard: ResultCardHolder,
    private val handler: MpmUiHandler,
    private val eventPageUrl: String,
    private val finishedBinding: ResultCardHolder,
) : (String) -> Unit {
    /**
     * The event page URL is fixed when this callback is built, not taken from a receipt.
     */
    override fun invoke(resultMessage: String) {
        // The button is made clickable again before the result is handled, so another tap is
        // accepted.
        resultCard.actionButton.isClickable = true
        handler.handlePointDrawResult(resultMessage, eventPageUrl, finishedBinding)
    }
}
