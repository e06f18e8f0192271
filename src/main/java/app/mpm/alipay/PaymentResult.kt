/*
 * Models payment state as idle, finished, or an error carrying its throwable.
 */
package app.mpm.alipay

sealed class PaymentResult {
    data class Error(val throwable: Throwable) : PaymentResult()
    object Finished : PaymentResult()
    object Idle : PaymentResult()
}
