/*
 * Pairs a card cid with a payment type, which defaults to credit card.
 */
package app.payment.model

import com.pririnor.payapp.feature.pay.core.domain.entity.NPayPaymentType

data class CardCid(
    val cid: String,
    override val paymentType: NPayPaymentType = NPayPaymentType.CREDIT_CARD
) : HasPaymentType {
    /**
     * Prints the NPayCardCid label instead of the class name.
     */
    override fun toString(): String =
        "NPayCardCid(cid=$cid, paymentType=$paymentType)"
}
