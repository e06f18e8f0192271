package payments.mpm.mapper

import app.mpm.alipay.AlipayMpmIdentification
import app.mpm.alipay.MpmDiscountInfo
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.PaymentResult
import app.mpm.alipay.PaymentType
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFormattedCurrency
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmIdentifyResult
import com.pririnor.welritec.payments.mpm.data.model.PayEntryType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType

internal object AlipayIdentifyMapper : OneWayMapper<AlipayMpmIdentifyResult, AlipayMpmIdentification> {
    override fun map(from: AlipayMpmIdentifyResult): AlipayMpmIdentification {
        // approveType and the order form's QR type both come from the same qrCodeType, so the two
        // always agree.
        return AlipayMpmIdentification(
            approveType = MpmQrCodeType.from(from.data.qrCodeType),
            isLocalPaySupported = from.data.isLocalPaySupported,
            countryName = from.data.countryName,
            merchantSerialNumber = from.data.merchantSerialNumber,
            countryCode = from.data.countryCode,
            mpmOrderForm = MpmOrderForm(
                PaymentResult.Finished,
                from.data.orderId,
                0L,
                from.data.merchantName,
                "",
                "",
                from.data.merchantName,
                "",
                from.data.amount,
                from.data.displayAmount,
                0.0,
                0L,
                PayEntryType.UNKNOWN,
                PaymentType.Normal,
                from.qrCode,
                from.data.timestamp ?: -1L,
                MpmPartnerType.ALIPAY,
                from.data.currencyCode,
                if (from.data.discount.amount == 0.0) {
                    // Only an exact 0.0 counts as no discount. A nonzero amount, even a negative
                    // one, keeps the discount's own currency rather than the order's currency
                    // code.
                    MpmDiscountInfo.ZERO
                } else {
                    MpmDiscountInfo(from.data.discount.amount, from.data.discount.currency)
                },
                MpmQrCodeType.from(from.data.qrCodeType),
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
                ),
                orderInfoData = WelriTecPaymentsFormattedCurrency(
                    from.data.orderInfoData.amount,
                    from.data.orderInfoData.currency,
                    from.data.orderInfoData.formattedAmount,
                    from.data.orderInfoData.symbol
                ),
            )
        )
    }
}
