/*
 * Builds an AlipayMpmIdentification from an Alipay MPM identify result. The support flag, user
 * agent, redirect URL and decode config are copied straight through. An embedded MpmOrderForm is
 * assembled with the same argument layout as AlipayDecodeMapper, so a change to that constructor
 * call has to be made in both mappers.
 */
package payments.mpm.mapper

import app.mpm.alipay.AlipayMpmIdentification
import app.mpm.alipay.MpmDiscountInfo
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.PaymentResult
import app.mpm.alipay.PaymentType
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmIdentifyResult
import com.pririnor.welritec.payments.mpm.data.model.PayEntryType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType

internal object AlipayIdentifyMapper : OneWayMapper<AlipayMpmIdentifyResult, AlipayMpmIdentification> {
    /**
     * Nothing here branches on the supported flag, so a result with supported set to false still
     * yields a complete order form.
     */
    override fun map(from: AlipayMpmIdentifyResult): AlipayMpmIdentification {
        // qrCodeType and the order form's QR type both come from the same action type, so the two
        // always agree.
        return AlipayMpmIdentification(
            qrCodeType = MpmQrCodeType.from(from.data.postCodeMatchActionType),
            isSupported = from.data.supported,
            userAgent = from.data.userAgent,
            redirectUrl = from.data.redirectUrl,
            acDecodeConfig = from.data.acDecodeConfig,
            mpmOrderForm = MpmOrderForm(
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
                    // A discount of exactly 0.0 becomes the shared ZERO value whatever its
                    // currency, and the response's discount currency is then ignored.
                    MpmDiscountInfo.ZERO
                } else {
                    // A non-zero discount keeps the discount's own currency, which is read
                    // separately from the order currency passed just above. For example, 1.5 in
                    // USD gives MpmDiscountInfo(1.5, USD).
                    MpmDiscountInfo(from.data.discount.amount, from.data.discount.currency)
                },
                MpmQrCodeType.from(from.data.postCodeMatchActionType),
                formattedAmountInfo = from.data.amountDisplayInfo.toDomainEntity(),
                formattedDiscountAmountInfo = from.data.discountDisplayInfo.toDomainEntity(),
                formattedKrwAmountInfo = from.data.expectedCounterAmountDisplayInfo.toDomainEntity(),
            )
        )
    }
}
