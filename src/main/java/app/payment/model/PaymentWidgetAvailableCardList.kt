package app.payment.model

/**
 * 사용 가능한 앱위젯 결제카드 목록 모델
 */
data class PaymentWidgetAvailableCardList(
    /**
     * 사용 가능한 카드 리스트
     */
    val cardList: List<PaymentWidgetCard>,

    /**
     * 진행 완료된 시각
     */
    val finishedTimestamp: Long,

    /**
     * 진행 완료 여부
     */
    val isSuccess: Boolean,
) {

    companion object {

        /**
         * Shared placeholder with no cards; finishedTimestamp -1 is not a real finish time, and
         * isSuccess stays false.
         */
        private val EMPTY = PaymentWidgetAvailableCardList(
            cardList = emptyList(),
            finishedTimestamp = -1,
            isSuccess = false
        )

        fun empty(): PaymentWidgetAvailableCardList = EMPTY

    }

}
