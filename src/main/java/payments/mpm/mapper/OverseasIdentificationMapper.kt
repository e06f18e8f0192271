/*
 * Builds an overseas QR identification from its result, pairing the parsed QR code type and code
 * value with an order form that takes only the currency, parent agreement URL, amount display info
 * and QR type from the result. mapWithPartnerType runs the plain map first and then copies the
 * output with a partner type set on the order form, so the two entry points differ only in that
 * field.
 */
package payments.mpm.mapper

import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.OverseasIdentification
import app.mpm.alipay.PaymentResult
import app.mpm.alipay.PaymentType
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmIdentificationResult
import com.pririnor.welritec.payments.mpm.data.model.PayEntryType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType

object OverseasIdentificationMapper : OneWayMapper<OverseasMpmIdentificationResult, OverseasIdentification> {
    /**
     * The order form holds fixed defaults: empty names and IDs, zero amounts and rates, UNKNOWN
     * entry type and one-time payment. The QR code type is parsed twice, once for each field that
     * needs it.
     */
    override fun map(from: OverseasMpmIdentificationResult) =
        OverseasIdentification(
            qrCodeType = MpmQrCodeType.from(from.data.actionType),
            codeValue = from.data.codeValue,
            mpmOrderForm = MpmOrderForm(
                state = PaymentResult.Finished,
                reserveId = "",
                merchantName = "",
                pointAccumulateAmount = 0,
                pointAccumulateRate = 0.0,
                subMerchantId = "",
                amount = 0.0,
                payEntryType = PayEntryType.UNKNOWN,
                paymentOption = PaymentType.OneTimePayment,
                merchantNo = 0,
                productName = "",
                displayMerchantName = "",
                subMerchantName = "",
                merchantCountryCode = "",
                parentAgreementUrl = from.parentAgreementUrl,
                currency = from.data.currency,
                mpmQrCodeType = MpmQrCodeType.from(from.data.actionType),
                formattedAmountInfo = from.data.amountDisplayInfo.toDomainEntity(),
            ),
        )

    /**
     * Call this instead of map when the partner type is known, because map itself never sets
     * mpmPartnerType on the order form.
     */
    internal fun mapWithPartnerType(
        from: OverseasMpmIdentificationResult,
        mpmPartnerType: MpmPartnerType,
    ): OverseasIdentification {
        val original = map(from)
        // Both the identification and its order form are data-class copies, so every other field
        // stays exactly as map produced it.
        return original.copy(
            mpmOrderForm = original.mpmOrderForm.copy(
                mpmPartnerType = mpmPartnerType,
            ),
        )
    }
}
