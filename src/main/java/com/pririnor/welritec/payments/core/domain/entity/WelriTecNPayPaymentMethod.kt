/*
 * Describes a card-based NPay payment method: implementers supply the raw card fields, and the
 * interface derives a display label, fixes the payment type to credit card, and copies the fields
 * into a WelriTecLastUsedNPayCard for storage.
 */
package com.pririnor.welritec.payments.core.domain.entity

import welritec.payments.model.WelriTecPaymentTypeHolder

interface WelriTecNPayPaymentMethod : WelriTecPaymentTypeHolder {

    val cardId: String

    val cardNumber: String

    val cardBrand: String

    val cardIssuerName: String

    val cardType: String

    val displayNumber: String

    val isRegistered: Boolean

    val cardFullName: String

    // Card name with the trailing "카드" suffix stripped
    val cardNameWithoutSuffix: String
        get() = cardFullName.removeSuffix("카드")

    /**
     * Joins the stripped name and displayNumber with one space, so cardFullName "신한카드" with
     * displayNumber "1234" gives "신한 1234".
     */
    val displayName: String
        get() = "$cardNameWithoutSuffix $displayNumber"

    override val paymentType: WelriTecNPayPaymentType
        get() = WelriTecNPayPaymentType.CREDIT_CARD

    /**
     * The stored card keeps the fields under WelriTecNPayCardDetail's names (cid, cardName, ...).
     */
    fun toLastUsedNPayCard() = WelriTecLastUsedNPayCard(
        cid = cardId,
        cardName = cardNumber,
        cardCorp = cardBrand,
        dcbCardCorp = cardIssuerName,
        lastCardNo = displayNumber,
        cardImageUrl = cardType,
        isDefaultCardImage = isRegistered,
        cardCompanyName = cardFullName
    )
}
