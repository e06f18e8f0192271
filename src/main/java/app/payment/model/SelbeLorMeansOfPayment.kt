/*
 * Bundles the payment info, a partner string and a bank account list into one value.
 */
package app.payment.model

import welritec.payments.model.WelriTecPaymentsBankAccountList

data class SelbeLorMeansOfPayment(
    val selbeLorInfo: NPayFamilyPaymentInfo,
    val partner: String,
    val payAccountList: WelriTecPaymentsBankAccountList
)
