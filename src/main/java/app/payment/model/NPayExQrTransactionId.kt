package app.payment.model

/**
 * 간편결제(QR) 결제 ID
 */
data class NPayExQrTransactionId(
    val txId: String,
    val sessionKey: String
)
