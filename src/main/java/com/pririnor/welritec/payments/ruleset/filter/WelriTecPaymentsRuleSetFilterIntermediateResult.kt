/*
 * Carries a raw QR string with its EMV country code and resolved payment method between filter
 * stages.
 */
package com.pririnor.welritec.payments.ruleset.filter

import welritec.qrcode.QrPaymentMethod

data class WelriTecPaymentsRuleSetFilterIntermediateResult(
    val rawQrString: String,
    val emvCountryCode: String,
    val resolvedPartner: QrPaymentMethod,
) {
    companion object {
        /**
         * Instance with no QR data and no matched partner.
         */
        val EMPTY = WelriTecPaymentsRuleSetFilterIntermediateResult(
            rawQrString = "",
            emvCountryCode = "",
            resolvedPartner = QrPaymentMethod.NotMatched,
        )
    }
}
