package payments.mpm.mapper

import app.mpm.alipay.MpmDiscountInfo
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.PaymentResult
import app.mpm.alipay.PaymentType
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.PayEntryType
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmVerificationResult
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType
import com.pririnor.welritec.payments.mpm.overseas.OverseasMpmQrProvider
import com.pririnor.welritec.payments.ruleset.common.WelriTecPaymentsQRCodeExecutionType

internal object UnionPayResultMapper : OneWayMapper<UnionPayMpmVerificationResult, MpmOrderForm> {
    override fun map(from: UnionPayMpmVerificationResult): MpmOrderForm {
        // The arguments are positional, so their order must match MpmOrderForm's constructor.
        // merchantName fills two slots, and fields the UnionPay result does not carry are filled
        // with 0L, 0.0 or "". The QR type is always ENTRY_CODE, and the KRW amount is passed
        // through without a fallback.
        return MpmOrderForm(
            PaymentResult.Finished,
            from.result.paymentId,
            0L,
            from.result.merchantName,
            "",
            "",
            from.result.merchantName,
            "",
            from.result.amount,
            "",
            0.0,
            0L,
            PayEntryType.UNKNOWN,
            PaymentType.OneTimePayment,
            from.parentAgreementUrl,
            from.result.krwAmount,
            MpmPartnerType.UNIONPAY,
            from.result.currencyCode,
            if (from.result.discountAmount == 0.0) {
                MpmDiscountInfo.ZERO
            } else {
                // Only an exact 0.0 means no discount. Any other value, including a negative one,
                // is kept, and it is paired with the order's currency code.
                MpmDiscountInfo(from.result.discountAmount, from.result.currencyCode)
            },
            MpmQrCodeType.ENTRY_CODE,
            OverseasMpmQrProvider.UnionPay(qrCodeType = WelriTecPaymentsQRCodeExecutionType.UNKNOWN),
            formattedAmountInfo = from.result.amountDisplayInfo.toDomainEntity(),
            formattedDiscountAmountInfo = from.result.discountAmountDisplayInfo.toDomainEntity(),
        )
    }
}
