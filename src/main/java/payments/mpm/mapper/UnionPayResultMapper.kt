package payments.mpm.mapper

import app.mpm.alipay.MpmDiscountInfo
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.PaymentResult
import app.mpm.alipay.PaymentType
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFormattedCurrency
import com.pririnor.welritec.payments.mpm.data.model.PayEntryType
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmVerificationResult
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType
import com.pririnor.welritec.payments.mpm.overseas.OverseasMpmQrProvider

internal object UnionPayResultMapper : OneWayMapper<UnionPayMpmVerificationResult, MpmOrderForm> {
    override fun map(from: UnionPayMpmVerificationResult): MpmOrderForm {
        // The arguments are positional, so their order must match MpmOrderForm's constructor.
        // merchantName fills two slots, and fields the UnionPay result does not carry are filled
        // with 0L, 0.0 or "". The QR type is always ENTRY_CODE, and the timestamp is passed
        // through without a fallback.
        return MpmOrderForm(
            PaymentResult.Finished,
            from.data.orderId,
            0L,
            from.data.merchantName,
            "",
            "",
            from.data.merchantName,
            "",
            from.data.amount,
            "",
            0.0,
            0L,
            PayEntryType.UNKNOWN,
            PaymentType.Normal,
            from.qrCode,
            from.data.timestamp,
            MpmPartnerType.UNIONPAY,
            from.data.currencyCode,
            if (from.data.discountAmount == 0.0) {
                MpmDiscountInfo.empty()
            } else {
                // Only an exact 0.0 means no discount. Any other value, including a negative one,
                // is kept, and it is paired with the order's currency code.
                MpmDiscountInfo(from.data.discountAmount, from.data.currencyCode)
            },
            MpmQrCodeType.ENTRY_CODE,
            OverseasMpmQrProvider.Options(),
            totalDiscountAmount = WelriTecPaymentsFormattedCurrency(
                from.data.totalDiscountAmount.amount,
                from.data.totalDiscountAmount.currency,
                from.data.totalDiscountAmount.formattedAmount,
                from.data.totalDiscountAmount.symbol
            ),
            npayVatAmount = WelriTecPaymentsFormattedCurrency(
                from.data.npayVatAmount.amount,
                from.data.npayVatAmount.currency,
                from.data.npayVatAmount.formattedAmount,
                from.data.npayVatAmount.symbol
            )
        )
    }
}
