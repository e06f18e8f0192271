package payments.mpm.mapper

import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.OverseasIdentification
import app.mpm.alipay.PaymentResult
import app.mpm.alipay.PaymentType
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFormattedCurrency
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmIdentificationResult
import com.pririnor.welritec.payments.mpm.data.model.PayEntryType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType

object OverseasIdentificationMapper : OneWayMapper<OverseasMpmIdentificationResult, OverseasIdentification> {
    /**
     * The order form holds fixed defaults: empty names and IDs, zero amounts and rates, UNKNOWN
     * entry type and one-time payment. expiredTime reuses the body's status code. The QR code type
     * is parsed twice, once for each field that needs it.
     */
    override fun map(from: OverseasMpmIdentificationResult) =
        OverseasIdentification(
            paymentAcceptance = MpmQrCodeType.from(from.body.qrCodeType),
            statusCode = from.body.code,
            resultMessage = from.body.result.message,
            fingerPrintData = from.body.result.fingerPrintData,
            orderForm = MpmOrderForm(
                paymentResult = PaymentResult.Finished,
                expiredTime = from.body.code,
                merchantName = "",
                pointAccumulateAmount = 0,
                pointAccumulateRate = 0.0,
                subMerchantId = "",
                productAmount = 0.0,
                payEntryType = PayEntryType.UNKNOWN,
                paymentType = PaymentType.OneTimePayment,
                merchantNo = 0,
                productName = "",
                displayMerchantName = "",
                subMerchantName = "",
                targetPartnerId = "",
                parentAgreementUrl = from.parentAgreementUrl,
                currency = from.body.currency,
                mpmQrCodeType = MpmQrCodeType.from(from.body.qrCodeType),
                formattedAmountInfo = WelriTecPaymentsFormattedCurrency(
                    currency = from.body.amountDisplayInfo.currency,
                    isSymbolLocatedOnLeft = from.body.amountDisplayInfo.isSymbolLocatedOnLeft,
                    numberOfFractionDigits = from.body.amountDisplayInfo.numberOfFractionDigits,
                    symbol = from.body.amountDisplayInfo.symbol,
                ),
            ),
        )

    /**
     * map leaves mpmPartnerType at the MpmOrderForm default. This calls map, then replaces only
     * that field through copy, so every other value stays as map built it.
     */
    internal fun mapWithPartnerType(
        from: OverseasMpmIdentificationResult,
        mpmPartnerType: MpmPartnerType,
    ): OverseasIdentification {
        val original = map(from)
        return original.copy(
            orderForm = original.orderForm.copy(
                mpmPartnerType = mpmPartnerType,
            ),
        )
    }
}
