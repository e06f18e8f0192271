/*
 * Wraps a single flag recording whether the offline payment agreement is accepted.
 */
package app.mpm.alipay

data class OfflinePaymentAgreement(
    val isAgreed: Boolean,
)
