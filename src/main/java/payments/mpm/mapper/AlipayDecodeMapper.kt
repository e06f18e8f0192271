package payments.mpm.mapper

import app.mpm.alipay.MpmDiscountInfo
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.PaymentResult
import app.mpm.alipay.PaymentType
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmDecodeResult
import com.pririnor.welritec.payments.mpm.data.model.PayEntryType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType

internal object AlipayDecodeMapper : OneWayMapper<AlipayMpmDecodeResult, MpmOrderForm> {
    /**
     * reserveId goes into the slot where UnionPayResultMapper puts paymentId. Only 20 positional
     * arguments are given here, so the provider slot that UnionPay fills takes whatever default
     * MpmOrderForm declares for it.
     */
    override fun map(from: AlipayMpmDecodeResult): MpmOrderForm {
        // This uses the same positional layout as UnionPayResultMapper, but it adds the merchant's
        // country, a QR code type taken from the response and the KRW amount display. A missing
        // expected counter amount becomes -1L.
        return MpmOrderForm(
            PaymentResult.Finished,
            from.data.reserveId,
            0L,
            from.data.merchantName,
            "",
            "",
            from.data.merchantName,
            "",
            from.data.amount,
            from.data.countryCode,
            0.0,
            0L,
            PayEntryType.UNKNOWN,
            PaymentType.OneTimePayment,
            from.parentAgreementUrl,
            from.data.expectedCounterAmount ?: -1L,
            MpmPartnerType.ALIPAY,
            from.data.currency,
            if (from.data.discount.amount == 0.0) {
                // Only an amount of exactly 0.0 maps to the shared ZERO value, so the response's
                // discount currency is dropped in that case.
                MpmDiscountInfo.ZERO
            } else {
                // Any other amount, including a negative one, is kept together with its own
                // currency. For example, 2.0 in USD gives MpmDiscountInfo(2.0, USD).
                MpmDiscountInfo(from.data.discount.amount, from.data.discount.currency)
            },
            MpmQrCodeType.from(from.data.postCodeMatchActionType),
            formattedAmountInfo = from.data.amountDisplayInfo.toDomainEntity(),
            formattedDiscountAmountInfo = from.data.discountDisplayInfo.toDomainEntity(),
            formattedKrwAmountInfo = from.data.expectedCounterAmountDisplayInfo.toDomainEntity(),
        )
    }
}
