/*
 * Maps the reservation's data block into MpmOrderForm field by field. Fields the reservation lacks
 * get fixed values: merchant number 0, no sub-merchant, no point accrual, an unknown entry type
 * and a one-time payment. The three display-info blocks are turned into domain entities.
 */
package payments.mpm.mapper

import app.mpm.alipay.MpmDiscountInfo
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.PaymentResult
import app.mpm.alipay.PaymentType
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmReservationResult
import com.pririnor.welritec.payments.mpm.data.model.PayEntryType

/**
 * An overseas reservation as an order form: the amount in the merchant's local currency, the
 * amount the user pays in KRW as the counter amount, and a promotion as the discount.
 */
internal object OverseasReservationMapper : OneWayMapper<OverseasMpmReservationResult, MpmOrderForm> {
    /**
     * with(from.data) resolves bare names such as reserveId and merchantName on the data block.
     * parentAgreementUrl is read explicitly from the outer result.
     */
    override fun map(from: OverseasMpmReservationResult): MpmOrderForm = with(from.data) {
        // merchantName fills both merchantName and displayMerchantName. The form's currency and
        // amount come from the local amount, while expectedCounterAmount comes from the user's KRW
        // amount converted with toLong.
        MpmOrderForm(
            state = PaymentResult.Finished,
            reserveId = reserveId,
            merchantNo = 0L,
            merchantName = merchantName,
            subMerchantId = "",
            subMerchantName = "",
            displayMerchantName = merchantName,
            productName = productName,
            amount = localPaymentAmount.amount,
            merchantCountryCode = countryCode,
            pointAccumulateRate = 0.0,
            pointAccumulateAmount = 0L,
            payEntryType = PayEntryType.UNKNOWN,
            paymentOption = PaymentType.OneTimePayment,
            parentAgreementUrl = from.parentAgreementUrl,
            expectedCounterAmount = userPaymentAmount.amount.toLong(),
            currency = localPaymentAmount.currency,
            discountInfo = if (promotionAmount.amount == 0.0) {
                // A promotion of exactly 0.0 maps to the shared ZERO discount instead of a new
                // zero-valued discount.
                MpmDiscountInfo.ZERO
            } else {
                // Any other promotion amount, including a negative one, becomes a discount in the
                // promotion's own currency. Its display text comes separately from
                // promotionAmountDisplayInfo.
                MpmDiscountInfo(promotionAmount.amount, promotionAmount.currency)
            },
            formattedAmountInfo = localPaymentAmountDisplayInfo.toDomainEntity(),
            formattedDiscountAmountInfo = promotionAmountDisplayInfo.toDomainEntity(),
            formattedKrwAmountInfo = userPaymentAmountDisplayInfo.toDomainEntity(),
        )
    }
}
