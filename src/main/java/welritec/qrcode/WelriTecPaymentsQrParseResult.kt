package welritec.qrcode

/**
 * A scanned QR string with the payment method resolved for it and the country code read from its
 * EMV data (empty when there is none). Failures carry NotMatched with an error kind.
 */
data class WelriTecPaymentsQrParseResult(
    val qrString: String,
    val emvCountryCode: String,
    val qrPaymentMethod: QrPaymentMethod,
    val error: Error? = null,
) {
    enum class Error { FORBIDDEN, GENERIC }

    val paymentMethod: QrPaymentMethod
        get() = qrPaymentMethod

    fun paymentMethod(): QrPaymentMethod = qrPaymentMethod

    companion object {
        val EMPTY = WelriTecPaymentsQrParseResult("", "", QrPaymentMethod.NotMatched)

        fun forbiddenError() = WelriTecPaymentsQrParseResult("", "", QrPaymentMethod.NotMatched, Error.FORBIDDEN)

        fun genericError() = WelriTecPaymentsQrParseResult("", "", QrPaymentMethod.NotMatched, Error.GENERIC)
    }
}
