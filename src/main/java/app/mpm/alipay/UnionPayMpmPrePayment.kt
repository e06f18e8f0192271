/*
 * Pairs a payment id with a session key; neither has a default.
 */
package app.mpm.alipay

data class UnionPayMpmPrePayment(
    val paymentId: String,
    val sessionKey: String
)
