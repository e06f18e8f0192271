/*
 * Pairs a payment id with a session key; neither has a default.
 */
package app.mpm.alipay

data class AlipayMpmPrePayment(
    val paymentId: String,
    val sessionKey: String
)
