/*
 * Carries one flag recording whether open banking terms were agreed.
 */
package app.payment.model

data class OpenBankingAgreement(val isAgreed: Boolean)
