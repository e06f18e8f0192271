package app.mpm.alipay

/**
 * A UnionPay user auth code issued for a QR payload, with the payment it belongs to.
 */
data class AuthCodeResult(
    val paymentId: String,
    val authCode: String,
)
