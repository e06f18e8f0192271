/*
 * Holds one MPM order's merchant, product, amount, point and display data together with its
 * payment state. The companion offers two placeholder forms, an idle EMPTY and an error form from
 * fromError, which fill unknown numbers with -1 and unknown text with empty strings.
 */
package app.mpm.alipay

import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFormattedCurrency
import com.pririnor.welritec.payments.mpm.data.model.PayEntryType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType
import com.pririnor.welritec.payments.mpm.overseas.OverseasMpmQrProvider

/**
 * Data-class equality and hashing cover every field, including updatedTimeMillis, so two forms
 * built at different times are unequal even with identical order data. copy() keeps the existing
 * timestamp unless one is passed in.
 */
data class MpmOrderForm(
    val state: PaymentResult,
    val reserveId: String,
    val merchantNo: Long, // 가맹점번호
    val merchantName: String, // 가맹점명
    val subMerchantId: String, // 하부 가맹점 아이디
    val subMerchantName: String, // 하부 가맹점명
    val displayMerchantName: String, // 가맹점 표시명
    val productName: String, // 상품명
    val amount: Double, // 결제금액
    val merchantCountryCode: String, // 가맹점 국가 코드
    val pointAccumulateRate: Double, // 포인트 적립율
    val pointAccumulateAmount: Long, // 포인트 적립 금액
    val payEntryType: PayEntryType,
    val paymentOption: PaymentType, // 결제 옵션
    val parentAgreementUrl: String,
    val expectedCounterAmount: Long = -1L,
    val mpmPartnerType: MpmPartnerType = MpmPartnerType.NAVERPAY,
    val currency: String = "KRW",
    val discountInfo: MpmDiscountInfo = MpmDiscountInfo.ZERO,
    val mpmQrCodeType: MpmQrCodeType = MpmQrCodeType.ORDER_CODE,
    val mpmQrProviderType: OverseasMpmQrProvider = OverseasMpmQrProvider.UnknownQrProvider,
    val updatedTimeMillis: Long = System.currentTimeMillis(),
    val formattedAmountInfo: WelriTecPaymentsFormattedCurrency = WelriTecPaymentsFormattedCurrency.EMPTY,
    val formattedDiscountAmountInfo: WelriTecPaymentsFormattedCurrency = WelriTecPaymentsFormattedCurrency.EMPTY,
    val formattedKrwAmountInfo: WelriTecPaymentsFormattedCurrency = WelriTecPaymentsFormattedCurrency.EMPTY,
) {
    companion object {
        /**
         * Idle placeholder that leaves partner, currency, QR type and formatted amounts at their
         * defaults. Its updatedTimeMillis is read once, when the companion object is first
         * initialized, so every use of EMPTY shares that same timestamp.
         */
        internal val EMPTY = MpmOrderForm(
            state = PaymentResult.Idle,
            reserveId = "",
            merchantNo = -1L,
            merchantName = "",
            subMerchantId = "",
            subMerchantName = "",
            displayMerchantName = "",
            productName = "",
            amount = -1.0,
            merchantCountryCode = "",
            pointAccumulateRate = -1.0,
            pointAccumulateAmount = -1L,
            payEntryType = PayEntryType.UNKNOWN,
            paymentOption = PaymentType.OneTimePayment,
            parentAgreementUrl = "",
        )

        /**
         * Uses the same -1 and empty sentinels as EMPTY, but wraps the throwable in an Error state
         * and keeps the caller's reserveId and partner type. updatedTimeMillis is taken fresh on
         * each call.
         */
        internal fun fromError(
            reserveId: String,
            throwable: Throwable,
            partnerType: MpmPartnerType = MpmPartnerType.NAVERPAY,
        ) = MpmOrderForm(
            state = PaymentResult.Error(throwable),
            reserveId = reserveId,
            merchantNo = -1L,
            merchantName = "",
            subMerchantId = "",
            subMerchantName = "",
            displayMerchantName = "",
            productName = "",
            amount = -1.0,
            merchantCountryCode = "",
            pointAccumulateRate = -1.0,
            pointAccumulateAmount = -1L,
            payEntryType = PayEntryType.UNKNOWN,
            paymentOption = PaymentType.OneTimePayment,
            parentAgreementUrl = "",
            mpmPartnerType = partnerType,
        )
    }
}
