/*
 * Card entity that serves as a payment method: its overrides forward to its own stored fields, two
 * flags derive QR and MST payability from the offline flag and the service status, and sorting
 * orders cards by a rank derived from the status. The companion holds shared placeholder cards for
 * points, banners, add-and-manage and empty slots.
 */
package com.pririnor.welritec.payments.core.domain.entity

import android.os.Parcelable
import kotlin.random.Random
import kotlinx.parcelize.Parcelize

/**
 * 결제수단 중 카드를 구현하는 엔티티.
 *
 * [WelriTecNPayPaymentMethod]
 * */
@Parcelize
data class WelriTecNPayCardDetail(
    val cid: String = "",
    val cardName: String = "",
    val cardDefaultName: String = "",
    val dcbCardCorp: String = "",
    val cardCorp: String = "",
    val cardCompanyName: String = "",
    val cardBrandName: String = "",
    val cardImageUrl: String = "",
    val isDefaultCardImage: Boolean = false,
    val welriTecCardType: WelriTecCardType = WelriTecCardType.UNKNOWN,
    val lastCardNo: String = "",
    val binNo: String = "",
    val isOfflinePayable: Boolean = false,
    val hasBenefit: Boolean = false,
    val rewardRate: Float = 0.0f,
    val serviceStatus: WelriTecNPayCreditCardServiceStatus = WelriTecNPayCreditCardServiceStatus.QRCODE_UNSUPPORTED,
    override val displayName: String = "",
) : WelriTecNPayPaymentMethod, Comparable<WelriTecNPayCardDetail>, Parcelable {

    /**
     * Each interface property returns one stored field as it is, with no change, so the field
     * paired with it here is the one callers receive.
     */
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

    /**
     * Needs both the offline flag and a matching status; for example, a card with status
     * QRCODE_UNSUPPORTED is MST payable but not QR payable.
     */
    val isQrPayable: Boolean
        get() = isOfflinePayable && serviceStatus in listOf(
            WelriTecNPayCreditCardServiceStatus.AVAILABLE,
            WelriTecNPayCreditCardServiceStatus.MST_UNSUPPORTED,
        )
    val isMstPayable: Boolean
        get() = isOfflinePayable && serviceStatus in listOf(
            WelriTecNPayCreditCardServiceStatus.AVAILABLE,
            WelriTecNPayCreditCardServiceStatus.QRCODE_UNSUPPORTED,
        )

    // Higher rank sorts later; used by compareTo
    val statusRank: Int
        get() = when (serviceStatus) {
            // These three statuses share the top rank, so a sort cannot tell them apart.
            WelriTecNPayCreditCardServiceStatus.AVAILABLE,
            WelriTecNPayCreditCardServiceStatus.DELETED,
            WelriTecNPayCreditCardServiceStatus.TEMPORARY_UNAVAILABLE,
            -> 4

            WelriTecNPayCreditCardServiceStatus.SERVICE_MAINTENANCE -> 3
            WelriTecNPayCreditCardServiceStatus.ALL_PAYMENT_UNSUPPORTED,
            WelriTecNPayCreditCardServiceStatus.MST_UNSUPPORTED,
            WelriTecNPayCreditCardServiceStatus.QRCODE_UNSUPPORTED,
            -> 2

            WelriTecNPayCreditCardServiceStatus.BLOCKED -> 1
        }

    /**
     * Rank difference: BLOCKED against AVAILABLE gives 1 - 4 = -3, so an ascending sort puts
     * blocked cards first. Ranks stay within 1 to 4, so the subtraction cannot overflow.
     */
    override fun compareTo(other: WelriTecNPayCardDetail) = statusRank - other.statusRank

    companion object {
        const val POINT_CID = "point"

        /**
         * Status AVAILABLE gives rank 4, but isOfflinePayable keeps its default false, so neither
         * payability flag is true.
         */
        val POINT_CARD: WelriTecNPayCardDetail =
            WelriTecNPayCardDetail(
                cid = POINT_CID,
                cardName = POINT_CID,
                welriTecCardType = WelriTecCardType.POINT,
                serviceStatus = WelriTecNPayCreditCardServiceStatus.AVAILABLE
            )

        val BANNER_PARTNER_CARD: WelriTecNPayCardDetail =
            WelriTecNPayCardDetail(
                welriTecCardType = WelriTecCardType.BANNER_PARTNER
            )

        val BANNER_RECOMMENDED_CARD: WelriTecNPayCardDetail =
            WelriTecNPayCardDetail(
                welriTecCardType = WelriTecCardType.BANNER_RECOMMENDED
            )

        val ADD_AND_MANAGE_CARD: WelriTecNPayCardDetail =
            WelriTecNPayCardDetail(
                welriTecCardType = WelriTecCardType.ADD_AND_MANAGE
            )

        /**
         * Every field keeps its default, so the status is QRCODE_UNSUPPORTED, which gives rank 2.
         */
        val EMPTY_CARD = WelriTecNPayCardDetail()

        /**
         * Each read seeds a new Random with the current milliseconds, so reads in the same
         * millisecond return the same one of the two shared banner instances.
         */
        val randomBannerCard: WelriTecNPayCardDetail
            get() =
                if (Random(System.currentTimeMillis()).nextBoolean()) BANNER_PARTNER_CARD
                else BANNER_RECOMMENDED_CARD
    }
}
