package app.payment.model

import com.pririnor.payapp.feature.pay.core.domain.entity.LastUsedNPayCard
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayPaymentType

/**
 * A pay card as the payment screens show and remember it.
 */
interface NPayCard : HasPaymentType {
    val cid: String
    val cardName: String
    val cardCorp: String
    val dcbCardCorp: String
    val lastCardNo: String
    val cardImageUrl: String
    val isDefaultCardImage: Boolean
    val cardCompanyName: String

    override val paymentType: NPayPaymentType
        get() = NPayPaymentType.CREDIT_CARD

    /** The card company's name, or the card's own name when the company is not known. */
    val brandLabel: String
        get() = cardCompanyName.ifBlank { cardName }

    /** The card number as shown beside the card: its last digits. */
    val displayNumber: String
        get() = lastCardNo

    /** The fields kept as the last used card. */
    val lastUsedCard: LastUsedNPayCard
        get() = LastUsedNPayCard(
            cid = cid,
            cardName = cardName,
            cardCorp = cardCorp,
            dcbCardCorp = dcbCardCorp,
            lastCardNo = lastCardNo,
            cardImageUrl = cardImageUrl,
            isDefaultCardImage = isDefaultCardImage,
            cardCompanyName = cardCompanyName,
        )

    /** The card reduced to the fields that are stored (see [lastUsedCard]). */
    fun sanitized(): LastUsedNPayCard = lastUsedCard

    companion object {
        /** No card: paying with points and pay money (the "point" entry that the last used card keeps). */
        val empty: NPayCard get() = NPayCardDetail.EMPTY_CARD.copy(cid = "point")
    }
}
