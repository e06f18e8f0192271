package app.payment.model

import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentWidgetTheme

/**
 * 앱위젯에서 사용할 결제카드 모델
 */
data class PaymentWidgetCard(
    /**
     * 카드사 이미지
     */
    val imageUri: String,
    /**
     * 카드사명 또는 포인트 카드 이름
     */
    val title: String,
    /**
     * 카드번호 또는 포인트 카드 설명
     */
    val description: String,
    /**
     * CID
     */
    val cardId: String,
    /**
     * 카드사명
     */
    val companyName: String,
    /**
     * 위젯 테마 [PaymentWidgetTheme]
     */
    val theme: PaymentWidgetTheme = PaymentWidgetTheme.SYSTEM,
    /**
     * 카드 명세 불투명도
     */
    val transparencyLevel: Int = 0,
    /**
     * 포인트 카드 여부
     */
    val isPointCard: Boolean
) {

    companion object {

        /**
         * Both placeholders have blank strings, SYSTEM theme and transparencyLevel 0. Only
         * isPointCard differs, so an empty point card stays distinct from an empty regular
         * card.
         */
        private val EMPTY = PaymentWidgetCard(
            imageUri = "",
            title = "",
            description = "",
            cardId = "",
            companyName = "",
            isPointCard = false
        )

        private val EMPTY_POINT_CARD = PaymentWidgetCard(
            imageUri = "",
            title = "",
            description = "",
            cardId = "",
            companyName = "",
            isPointCard = true
        )

        /**
         * Every call returns the same shared instance; use copy() to vary fields.
         */
        fun empty(): PaymentWidgetCard = EMPTY

        fun emptyPointCard(): PaymentWidgetCard = EMPTY_POINT_CARD

    }

}
