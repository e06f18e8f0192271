/*
 * Closed set of payment method variants, each exposing a paymentId, so a when over PaymentMethod
 * can be exhaustive.
 */
package app.mpm.alipay

sealed class PaymentMethod {
    abstract val paymentId: String

    data class NPay(override val paymentId: String) : PaymentMethod()
    data class Gln(override val paymentId: String) : PaymentMethod()
    data class Alipay(override val paymentId: String) : PaymentMethod()

    /**
     * Only this variant also carries an externalPaymentId and an MpmReceipt.
     */
    data class UnionPay(
        override val paymentId: String,
        val externalPaymentId: String,
        val receipt: MpmReceipt,
    ) : PaymentMethod()
}
