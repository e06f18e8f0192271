package payments.mpm.mapper

import app.currency.CurrencyFormatter
import app.mpm.alipay.MpmDiscountInfo
import app.mpm.alipay.MpmReceipt
import app.mpm.alipay.PaymentMethod
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPaymentResult
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType

/**
 * A UnionPay payment comes back with its receipt: the approval time, the amounts before and after
 * discount and the amount charged in KRW. UnionPay payments take part in no point campaign.
 */
internal object UnionPayPaymentMapper : OneWayMapper<UnionPayMpmPaymentResult, PaymentMethod> {
    override fun map(from: UnionPayMpmPaymentResult): PaymentMethod = with(from.result) {
        PaymentMethod.UnionPay(
            paymentId = paymentId,
            externalPaymentId = externalPaymentId,
            receipt = MpmReceipt(
                formattedDate = approvalDateTime,
                paymentId = paymentId,
                merchantName = merchantName,
                offlineCampaign = false,
                mpmPartnerType = MpmPartnerType.UNIONPAY,
                mpmDiscountInfo = if (discountAmount == 0.0) MpmDiscountInfo.ZERO else MpmDiscountInfo(discountAmount, currencyCode),
                formattedKrwAmountText = CurrencyFormatter.formatAmountWithUnit(krwAmount.toDouble(), "KRW"),
                formattedOriginalAmountInfo = amountDisplayInfo.toDomainEntity(),
                formattedAfterDiscountAmountInfo = amountAfterDiscountDisplayInfo.toDomainEntity(),
                formattedDiscountInfo = discountAmountDisplayInfo.toDomainEntity(),
            ),
        )
    }
}
