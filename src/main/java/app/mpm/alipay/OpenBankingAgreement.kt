/*
 * Wraps a single flag recording whether the open banking agreement is accepted.
 */
package app.mpm.alipay

data class OpenBankingAgreement(
    val isAgreed: Boolean,
)
