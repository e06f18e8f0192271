/*
 * Holds one agreement flag, compared by value as a data class.
 */
package app.payment.model

data class SelbeLorAgreement(
    val isAgreed: Boolean
)
