/*
 * Turns a raw QR string and its validation result into an overseas MPM payment payload. The string
 * is passed through unchanged as qrCode and the affiliation name is carried over. The result's
 * provider and type codes become enums through exact, case-sensitive string matching.
 */
package welritec.qrcode2

import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.ruleset.common.WelriTecPaymentsQRCodeExecutionType
import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsQrCodeValidationResult
import com.pririnor.welritec.payments.ruleset.domain.WelriTecPaymentsOverseasMpmPaymentPayload
import com.pririnor.welritec.payments.ruleset.domain.WelriTecPaymentsOverseasMpmPaymentPayload.MpmOverseasQRProvider

object QrCodeMapper : OneWayMapper<Pair<String, WelriTecPaymentsQrCodeValidationResult>, WelriTecPaymentsOverseasMpmPaymentPayload> {

    const val INTEGRATION_PROVIDER = "INTEGRATION"
    const val ALIPAYPLUS_PROVIDER = "ALIPAYPLUS"
    const val UNIONPAY_PROVIDER = "UNIONPAY"

    const val OPEN_URL_TYPE = "OPEN_URL"
    const val DECODE_TYPE = "DECODE"

    override fun map(from: Pair<String, WelriTecPaymentsQrCodeValidationResult>): WelriTecPaymentsOverseasMpmPaymentPayload {
        val (qrCodeString, qrCodeValidationResult) = from

        return WelriTecPaymentsOverseasMpmPaymentPayload(
            provider = when (qrCodeValidationResult.qrCodeProvider) {
                // Unmatched codes, such as "alipayplus" in lower case, become NOT_OVERSEAS_QRCODE;
                // the ALIPAYPLUS code maps to the ALIPAY entry.
                INTEGRATION_PROVIDER -> MpmOverseasQRProvider.INTEGRATION
                ALIPAYPLUS_PROVIDER -> MpmOverseasQRProvider.ALIPAY
                UNIONPAY_PROVIDER -> MpmOverseasQRProvider.UNIONPAY
                else -> MpmOverseasQRProvider.NOT_OVERSEAS_QRCODE
            },
            executionType = when (qrCodeValidationResult.qrCodeType) {
                // Any code other than OPEN_URL or DECODE, including one with different casing,
                // yields UNKNOWN.
                OPEN_URL_TYPE -> WelriTecPaymentsQRCodeExecutionType.OPEN_URL
                DECODE_TYPE -> WelriTecPaymentsQRCodeExecutionType.DECODE
                else -> WelriTecPaymentsQRCodeExecutionType.UNKNOWN
            },
            qrCode = qrCodeString,
            affiliationName = qrCodeValidationResult.qrAffiliationName,
        )
    }
}
