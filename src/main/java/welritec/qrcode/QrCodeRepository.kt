/*
 * Contract for turning a scanned QR string into a parse result. The two suspend calls may return
 * null, while parsePaymentMethod always returns a result synchronously.
 */
package welritec.qrcode

interface QrCodeRepository {
    suspend fun validatePaymentMethod(qrCode: String): WelriTecPaymentsQrParseResult?
    fun parsePaymentMethod(qrCode: String): WelriTecPaymentsQrParseResult
    suspend fun fetchPaymentMethod(qrCode: String): WelriTecPaymentsQrParseResult?
}
