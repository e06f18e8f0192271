package com.pririnor.welritec.payments.mpm.ui

import mpmmodel.MpmReceipt
import resultcard.ResultCardHolder

/**
 * 포인트 뽑기 결과 콜백.
 * 버튼을 다시 클릭 가능하게 하고 영수증의 이벤트 페이지 URL 과 함께 결과를 [MpmUiHandler] 에 전달한다.
 */
internal class PointDrawPossibleResultCallback(
    private val resultCard: ResultCardHolder,
    private val handler: MpmUiHandler,
    private val mpmReceipt: MpmReceipt,
    private val finishedBinding: ResultCardHolder,
) : (String) -> Unit {
    /**
     * The event page URL is read from the receipt each time a result arrives.
     */
    override fun invoke(resultMessage: String) {
        // The button is made clickable again before the result is handled.
        resultCard.actionButton.isClickable = true
        handler.handlePointDrawResult(resultMessage, mpmReceipt.eventPageUrl, finishedBinding)
    }
}
