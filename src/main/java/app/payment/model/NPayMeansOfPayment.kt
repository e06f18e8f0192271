/*
 * Bundles family pay info, a bank account list, a payment type and a card index into one immutable
 * value.
 */
package app.payment.model

import com.pririnor.payapp.feature.pay.core.domain.entity.NPayPaymentType
import welritec.payments.model.WelriTecPaymentsBankAccountList

data class NPayMeansOfPayment(
    val nPayInfo: NPayFamilyPaymentInfo,
    val payAccountList: WelriTecPaymentsBankAccountList,
    val payType: NPayPaymentType,
    val cardIndex: Int,
)
