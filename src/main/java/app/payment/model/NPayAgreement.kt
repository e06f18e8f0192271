/*
 * Immutable wrapper around a single agreement flag, with value-based equality.
 */
package app.payment.model

data class NPayAgreement(
    val isAgreed: Boolean
)
