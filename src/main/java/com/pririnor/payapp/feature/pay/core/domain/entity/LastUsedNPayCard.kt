/*
 * Holds a serializable snapshot of a payment card keyed by fixed JSON names and exposes it through
 * the NPayCard interface, whose property and method overrides here only delegate to the
 * interface's defaults.
 */
package com.pririnor.payapp.feature.pay.core.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.payment.model.NPayCard

/**
 * Every property has a blank or false default, so decoding tolerates missing keys and the
 * no-argument constructor yields EMPTY.
 */
@Serializable
public data class LastUsedNPayCard(
    @SerialName("cid") override val cid: String = "",
    @SerialName("cardName") override val cardName: String = "",
    @SerialName("cardCorp") override val cardCorp: String = "",
    @SerialName("dcbCardCorp") override val dcbCardCorp: String = "",
    @SerialName("lastCardNo") override val lastCardNo: String = "",
    @SerialName("cardImageUrl") override val cardImageUrl: String = "",
    @SerialName("isDefaultCardImage") override val isDefaultCardImage: Boolean = false,
    @SerialName("cardCompanyName") override val cardCompanyName: String = ""
) : NPayCard {

    override val brandLabel: String
        get() = super.brandLabel

    override val displayNumber: String
        get() = super.displayNumber

    /**
     * Narrows the declared return type so callers keep a LastUsedNPayCard.
     */
    override fun sanitized(): LastUsedNPayCard = super.sanitized()

    override val paymentType: NPayPaymentType
        get() = super.paymentType

    public companion object {
        /**
         * All fields are blank here, unlike DEFAULT_CARD, which is derived from
         * NPayCardDetail.EMPTY_CARD.
         */
        public val EMPTY: LastUsedNPayCard = LastUsedNPayCard()
        public val DEFAULT_CARD: LastUsedNPayCard = NPayCardDetail.EMPTY_CARD.lastUsedCard
    }
}
