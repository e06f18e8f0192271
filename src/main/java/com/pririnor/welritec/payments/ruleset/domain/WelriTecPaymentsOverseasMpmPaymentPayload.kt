package com.pririnor.welritec.payments.ruleset.domain

import com.pririnor.welritec.payments.ruleset.common.WelriTecPaymentsQRCodeExecutionType

/**
 * What the server's overseas QR identification says of a scanned code: the provider that serves
 * it, how it is executed and the merchant's affiliation name.
 */
data class WelriTecPaymentsOverseasMpmPaymentPayload(
    val provider: MpmOverseasQRProvider,
    val executionType: WelriTecPaymentsQRCodeExecutionType,
    val qrCode: String,
    val affiliationName: String?,
) {
    enum class MpmOverseasQRProvider {
        INTEGRATION,
        ALIPAY,
        UNIONPAY,
        NOT_OVERSEAS_QRCODE,
    }

    companion object {
        /** No identification: not an overseas code. */
        fun empty(): WelriTecPaymentsOverseasMpmPaymentPayload = WelriTecPaymentsOverseasMpmPaymentPayload(
            MpmOverseasQRProvider.NOT_OVERSEAS_QRCODE,
            WelriTecPaymentsQRCodeExecutionType.UNKNOWN,
            "",
            null,
        )
    }
}
