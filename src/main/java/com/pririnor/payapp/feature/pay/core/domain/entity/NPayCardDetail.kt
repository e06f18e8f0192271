/*
 * Describes one entry in the pay card list, serving both the NPayCard and PaymentCard interfaces
 * from a single set of values. Its companion holds shared entries that differ only by cardType and
 * are handed out by getters: the point card, two banner kinds, an add-and-manage entry and an
 * empty card. Two checks combine the offline flag with serviceStatus to decide whether the card
 * can pay by MST or by QR code.
 */
package com.pririnor.payapp.feature.pay.core.domain.entity

import app.payment.model.PaymentCard

import app.payment.model.NPayCard
import kotlin.random.Random

/**
 * Every property has a default, so NPayCardDetail() gives blank strings, UNKNOWN type and
 * QRCODE_UNSUPPORTED status, which is exactly EMPTY_CARD.
 */
data class NPayCardDetail(
    override val cid: String = "",
    override val cardName: String = "",
    override val dcbCardCorp: String = "",
    override val cardCorp: String = "",
    override val cardCompanyName: String = "",
    val cardBrandName: String = "",
    override val cardImageUrl: String = "",
    override val isDefaultCardImage: Boolean = false,
    val cardType: CardType = CardType.UNKNOWN,
    override val lastCardNo: String = "",
    val binNo: String = "",
    val isOfflinePayable: Boolean = false,
    val hasBenefit: Boolean = false,
    val rewardRate: Float = 0f,
    val serviceStatus: com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus = com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus.QRCODE_UNSUPPORTED,
    override val displayName: String = ""
) : NPayCard, PaymentCard {

    override val imageUrl: String get() = cardImageUrl

    // A default image carries no name of its own, so the card name is written over it.
    override val hasNameOverlay: Boolean get() = isDefaultCardImage

    companion object {
        /**
         * The point card is AVAILABLE but keeps isOfflinePayable false, so both isMstPayable and
         * isQrCodePayable return false for it.
         */
        private val POINT_CARD = NPayCardDetail(
            cid = POINT_ID,
            cardName = POINT_ID,
            cardType = CardType.POINT,
            serviceStatus = com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus.AVAILABLE
        )

        fun getPointCard(): NPayCardDetail {
            return POINT_CARD
        }

        /**
         * As a data class, any card built with only cardType BANNER_PARTNER equals this shared
         * instance.
         */
        private val BANNER_PARTNER_CARD = NPayCardDetail(cardType = CardType.BANNER_PARTNER)

        fun getBannerPartnerCard(): NPayCardDetail {
            return BANNER_PARTNER_CARD
        }

        private val BANNER_RECOMMENDED_CARD = NPayCardDetail(cardType = CardType.BANNER_RECOMMENDED)

        fun getBannerRecommendedCard(): NPayCardDetail {
            return BANNER_RECOMMENDED_CARD
        }

        fun getRandomBanner(): NPayCardDetail {
            // A fresh generator seeded with the clock decides each pick, so calls within the same
            // millisecond return the same banner.
            val now = System.currentTimeMillis()
            return if (Random(now).nextBoolean()) getBannerPartnerCard() else getBannerRecommendedCard()
        }

        private val ADD_AND_MANAGE_CARD = NPayCardDetail(cardType = CardType.ADD_AND_MANAGE)

        fun getAddAndManageCard(): NPayCardDetail {
            return ADD_AND_MANAGE_CARD
        }

        val EMPTY_CARD = NPayCardDetail()

        fun getEmptyCard(): NPayCardDetail {
            return EMPTY_CARD
        }

        const val POINT_ID = "point"
    }

    fun getCardTitle(): String {
        return cardName
    }

    fun getDcbCorp(): String {
        return dcbCardCorp
    }

    fun getCardCorpCode(): String {
        return cardCorp
    }

    fun getCompanyName(): String {
        return cardCompanyName
    }

    fun getCardImage(): String {
        return cardImageUrl
    }

    fun isDefaultCard(): Boolean {
        return isDefaultCardImage
    }

    fun getLastCardNumber(): String {
        return lastCardNo
    }

    // Offline-payable and not marked as MST-unsupported
    fun isMstPayable(): Boolean {
        if (isOfflinePayable) {
            // Example: an offline-payable card with the default QRCODE_UNSUPPORTED status returns
            // true here, while MST_UNSUPPORTED or any status not listed falls through to false.
            when (serviceStatus) {
                com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus.AVAILABLE,
                com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus.QRCODE_UNSUPPORTED -> return true
                else -> {}
            }
        }
        return false
    }

    // Offline-payable and not marked as QR-code-unsupported
    fun isQrCodePayable(): Boolean {
        if (isOfflinePayable) {
            // The same card with QRCODE_UNSUPPORTED returns false here, so a default-status card
            // pays by MST only.
            when (serviceStatus) {
                com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus.MST_UNSUPPORTED,
                com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus.AVAILABLE -> return true
                else -> {}
            }
        }
        return false
    }
}
