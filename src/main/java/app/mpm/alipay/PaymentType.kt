/*
 * Separates a one-time payment from an installment payment with a month count.
 */
package app.mpm.alipay

sealed class PaymentType {
    /**
     * Singleton, since a one-time payment carries no data.
     */
    object OneTimePayment : PaymentType()
    data class InstallmentPayment(val month: Int) : PaymentType()

    companion object {
        const val DEFAULT_INSTALLMENT_MONTHS = 2
    }
}
