/*
 * Wraps a card id as a payment type holder, with CREDIT_CARD as the default type.
 */
package welritec.payments.model

import com.pririnor.welritec.payments.core.domain.entity.WelriTecNPayPaymentType

data class WelriTecNPayCardCid(
    val cid: String,
    override val paymentType: WelriTecNPayPaymentType = WelriTecNPayPaymentType.CREDIT_CARD,
) : WelriTecPaymentTypeHolder
