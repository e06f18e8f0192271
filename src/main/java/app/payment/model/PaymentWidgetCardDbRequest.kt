package app.payment.model

/**
 * 결제 앱위젯 카드 정보 DB 요청 모델
 */
data class PaymentWidgetCardDbRequest(
    /**
     * 앱 위젯 ID
     */
    val appWidgetId: Int,
    /**
     * 결제 앱위젯 카드 모델
     */
    val paymentWidgetCard: PaymentWidgetCard
)
