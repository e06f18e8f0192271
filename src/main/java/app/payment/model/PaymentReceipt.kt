package app.payment.model

/**
 * 결제 접수 결과
 *
 * @property paymentId 결제 접수 ID
 * @property amountLong 결제 금액
 * @property amountText 결제 금액 텍스트
 * @property amountTextDecimal 소수점 결제 금액 텍스트
 * @property overseasCurrencySymbol 해외 통화 기호
 * @property isSymbolLocatedOnLeft 금액의 통화 기호 표시 위치 좌측 여부
 * @property currencyText 결제 금액 통화
 * @property currencyIso4217Text 결제 금액 통화 ISO-코드
 * @property wonAmountText 원화 환산 금액 텍스트
 * @property merchantName 가맹점명
 * @property offlineCampaign 오프라인 캠페인 여부
 * @property detailUrl 상세 안내 URL
 * @property eventPageUrl 이벤트 페이지 URL
 * @property pointDrawMultiple 포인트/응모권 기본배수
 * @property isDefaultPointMultiple 포인트/응모권 기본배수 적용 여부
 * @property isPointDrawingPossible 포인트/응모권 응모 가능 여부
 * @property membership 멤버십 적립 결과
 * @property i18nMembership 멤버십 다국어적용 적립 결과
 * @property i18nPaymentSuccessText 다국어 적용 결제 성공 텍스트
 */
data class PaymentReceipt(
    val paymentId: String = "",
    val amountLong: Long,
    val amountText: String,
    val amountTextDecimal: String = "",
    val overseasCurrencySymbol: String = "",
    val isSymbolLocatedOnLeft: Boolean = false,
    val currencyText: String,
    val currencyIso4217Text: String = "",
    val wonAmountText: String = "",
    val merchantName: String,
    val offlineCampaign: Boolean,
    val detailUrl: String = "",
    val eventPageUrl: String = "",
    val pointDrawMultiple: Int = 0,
    val isDefaultPointMultiple: Boolean = false,
    val isPointDrawingPossible: Boolean = false,
    val membership: List<PaymentMembership> = emptyList(),
    val i18nMembership: List<PaymentMembership> = emptyList(),
    val i18nPaymentSuccessText: String = ""
)
