/*
 * Pairs a payment id with a payment history id, both defaulting to empty.
 */
package app.mpm.alipay

data class AlipayMpmPayment(
    val paymentId: String = "",
    val paymentHistId: String = ""
)
