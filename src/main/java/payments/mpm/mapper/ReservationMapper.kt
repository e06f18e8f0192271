/*
 * Builds an order form from a reservation result, copying merchant, product and benefit data and
 * deriving the display name, payment entry type and payment option.
 */
package payments.mpm.mapper

import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.PaymentResult
import app.mpm.alipay.PaymentType
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.MpmReservationResult
import com.pririnor.welritec.payments.mpm.data.model.PayEntryType

object ReservationMapper :
    OneWayMapper<MpmReservationResult, MpmOrderForm> {
    /**
     * state is always Finished, and reserveId and merchantCountryCode are always empty.
     */
    override fun map(
        from: MpmReservationResult,
    ): MpmOrderForm =
        MpmOrderForm(
            state = PaymentResult.Finished,
            reserveId = "",
            merchantNo = from.merchant.merchantNo,
            merchantName = from.merchant.merchantName,
            subMerchantId = from.merchant.subMerchantId,
            subMerchantName = from.merchant.subMerchantName,
            displayMerchantName = from.merchant.subMerchantName.ifEmpty {
                // An empty sub-merchant name falls back to the merchant name, so the display name
                // is empty only when both names are empty.
                from.merchant.merchantName
            },
            productName = from.product.productName,
            amount = from.product.amount.toDouble(),
            merchantCountryCode = "",
            pointAccumulateRate = from.benefit.pointAccumulateRate,
            pointAccumulateAmount = from.benefit.pointAccumulateAmount,
            payEntryType = PayEntryType.from(from.properties.payEntryType),
            paymentOption = if (from.payOption.installmentMonth >= 2) {
                // Installment needs at least two months: an installmentMonth of 3 gives
                // InstallmentPayment(month = 3), while 0 or 1 gives OneTimePayment.
                PaymentType.InstallmentPayment(month = from.payOption.installmentMonth)
            } else {
                // Negative month values also land here, since only values of 2 or more take the
                // installment branch.
                PaymentType.OneTimePayment
            },
            parentAgreementUrl = from.parentAgreementUrl,
        )
}
