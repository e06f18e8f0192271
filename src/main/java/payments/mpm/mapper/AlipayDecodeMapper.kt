package payments.mpm.mapper

import app.mpm.alipay.MpmDiscountInfo
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.PaymentResult
import app.mpm.alipay.PaymentType
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFormattedCurrency
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmDecodeResult
import com.pririnor.welritec.payments.mpm.data.model.PayEntryType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType

internal object AlipayDecodeMapper : OneWayMapper<AlipayMpmDecodeResult, MpmOrderForm> {
    override fun map(from: AlipayMpmDecodeResult): MpmOrderForm {
        // This uses the same positional layout as UnionPayResultMapper, but it adds displayAmount,
        // a QR code type taken from the response and orderInfoData. A missing timestamp becomes
        // -1L.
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
                // An exact 0.0 discount amount maps to the empty discount info. Any other amount
                // is kept with the discount's own currency, not the order's.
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
    }
}
