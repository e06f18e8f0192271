package com.pririnor.welritec.payments.core.domain.entity

import kotlinx.serialization.Serializable

/**
 * 마지막으로 사용한 NPay 카드 정보
 *
 * @property cid 카드 고유 ID
 * @property cardName 카드 이름
 * @property cardCorp 카드사
 * @property dcbCardCorp DCB 카드사
 * @property lastCardNo 카드 번호 끝자리
 * @property cardImageUrl 카드 이미지 URL
 * @property isDefaultCardImage 기본 카드 이미지 여부
 * @property cardCompanyName 카드사 이름
 *
 * @see WelriTecNPayPaymentMethod
 */
@Serializable
data class WelriTecLastUsedNPayCard(
    val cid: String = "",
    val cardName: String = "",
    val cardCorp: String = "",
    val dcbCardCorp: String = "",
    val lastCardNo: String = "",
    val cardImageUrl: String = "",
    val isDefaultCardImage: Boolean = false,
    val cardCompanyName: String = "",
) : WelriTecNPayPaymentMethod {

    override val cardId: String
        get() = cid
    override val cardNumber: String
        get() = cardName
    override val cardIssuerName: String
        get() = dcbCardCorp
    override val cardBrand: String
        get() = cardCorp
    override val cardFullName: String
        get() = cardCompanyName
    override val cardType: String
        get() = cardImageUrl
    override val isRegistered: Boolean
        get() = isDefaultCardImage
    override val displayNumber: String
        get() = lastCardNo

    companion object {
        /**
         * Every field keeps its default here, so any card built without arguments equals EMPTY
         * under data class equality.
         */
        val EMPTY = WelriTecLastUsedNPayCard()
        /**
         * Converted once, when the companion is first loaded, from WelriTecNPayCardDetail.EMPTY_CARD.
         */
        val DEFAULT_CARD = WelriTecNPayCardDetail.EMPTY_CARD.toLastUsedNPayCard()
    }
}
