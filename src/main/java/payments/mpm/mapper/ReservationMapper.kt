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
     * paymentResult is always Finished, and expiredTime and targetPartnerId are always empty.
     */
    override fun map(
        from: MpmReservationResult,
    ): MpmOrderForm =
        MpmOrderForm(
            paymentResult = PaymentResult.Finished,
            expiredTime = "",
            merchantNo = from.merchantValue.merchantNo,
            merchantName = from.merchantValue.merchantName,
            subMerchantId = from.merchantValue.subMerchantId,
            subMerchantName = from.merchantValue.subMerchantName,
            displayMerchantName = from.merchantValue.subMerchantName.ifEmpty {
                // An empty sub-merchant name falls back to the merchant name for display.
                from.merchantValue.merchantName
            },
            productName = from.productValue.name,
            productAmount = from.productValue.amount,
            targetPartnerId = "",
            pointAccumulateRate = from.benefitValue.pointRate,
            pointAccumulateAmount = from.benefitValue.pointAmount,
            payEntryType = PayEntryType.from(from.propertiesField.payEntryType),
            paymentType = if (from.payOptionValue.installmentMonth >= 2) {
                // Only two or more months counts as an installment; 0 or 1 becomes a one-time
                // payment.
                PaymentType.InstallmentPayment(installmentPayMonth = from.payOptionValue.installmentMonth)
            } else {
                PaymentType.OneTimePayment
            },
            parentAgreementUrl = from.parentAgreementUrlValue,
        )
}
