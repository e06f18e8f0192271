package app.payment.model

/**
 * 간편결제(QR) OTC
 */
data class NPayExQrOtc(
    val otc: String,
    val linkage: String,
    val authVersion: String,
    val authToken: String
)
