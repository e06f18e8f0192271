/*
 * Turns a card-list result into a WelriTecNPayCardList. Each card's validity flag, unavailable
 * mark and offline payment status codes are reduced to one service status. Its company name and
 * masked number are trimmed into a short display name, and its type code becomes a
 * WelriTecCardType value. The list is always returned with status SUCCESS.
 */
package mapper

import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCardResult
import com.pririnor.welritec.payments.core.domain.entity.WelriTecCardType
import com.pririnor.welritec.payments.core.domain.entity.WelriTecNPayCardDetail
import com.pririnor.welritec.payments.core.domain.entity.WelriTecNPayCardList
import com.pririnor.welritec.payments.core.domain.entity.WelriTecNPayCreditCardServiceStatus

internal object CreditCardListMapper :
    OneWayMapper<WelriTecPaymentsCardResult, WelriTecNPayCardList> {
    const val QR_NOT_SUPPORTED_REASON = "QR_NOT_SUPPORTED" // QR 거래 미지원 카드
    const val QR_BLOCKED_REASON = "QR_BLOCKED" // QR 거래 차단 카드
    const val SWIPE_NOT_SUPPORTED_REASON = "SWIPE_NOT_SUPPORTED" // 대면 거래 미지원 카드

    override fun map(from: WelriTecPaymentsCardResult): WelriTecNPayCardList {
        // Cards are mapped one by one in their given order, and an empty cardList yields an empty
        // list that is still marked successful. cardName uses ifEmpty, so an alias made only of
        // spaces is kept rather than replaced by the card name.
        val entityList = from.cardList.map { card ->
            val isRegisterSuccess = card.valid
            val isCidService = card.cardUnavailableMarked
            val customOfflinePaymentStatusList = card.offlinePaymentStatusList

            val hasQrNotSupportedStatus =
                customOfflinePaymentStatusList.contains(QR_NOT_SUPPORTED_REASON)
            val hasQrBlockedStatus = customOfflinePaymentStatusList.contains(QR_BLOCKED_REASON)
            val hasUnivNotSupportedStatus =
                customOfflinePaymentStatusList.contains(SWIPE_NOT_SUPPORTED_REASON)

            // Only the pair QR_NOT_SUPPORTED plus SWIPE_NOT_SUPPORTED counts as all payment
            // unsupported; QR_BLOCKED takes no part in it.
            val isAllPaymentUnsupportedCard = hasQrNotSupportedStatus && hasUnivNotSupportedStatus
            // Only one trailing "카드" is cut, so "X카드" becomes "X" for the display name, while the
            // cardCompanyName field below keeps the full name.
            val cardCompanyName = card.cardCompanyName.removeSuffix("카드")
            // trailing digits of the card number, padded to four characters with '*'
            val maskedCardNumberDisplay = card.maskedCardNumber.takeLastWhile { it.isDigit() }.padStart(4, '*')

            // The first matching branch wins, so the order is the priority. An invalid card is
            // SERVICE_MAINTENANCE whatever its codes. QR_NOT_SUPPORTED with SWIPE_NOT_SUPPORTED
            // gives ALL_PAYMENT_UNSUPPORTED even if QR_BLOCKED is also present. A card marked
            // unavailable that holds only QR_NOT_SUPPORTED becomes QRCODE_UNSUPPORTED, not
            // DELETED.
            val status = when {
                !isRegisterSuccess -> WelriTecNPayCreditCardServiceStatus.SERVICE_MAINTENANCE
                isAllPaymentUnsupportedCard -> WelriTecNPayCreditCardServiceStatus.ALL_PAYMENT_UNSUPPORTED
                hasQrBlockedStatus -> WelriTecNPayCreditCardServiceStatus.BLOCKED
                hasQrNotSupportedStatus -> WelriTecNPayCreditCardServiceStatus.QRCODE_UNSUPPORTED
                isCidService -> WelriTecNPayCreditCardServiceStatus.DELETED
                hasUnivNotSupportedStatus -> WelriTecNPayCreditCardServiceStatus.MST_UNSUPPORTED
                else -> WelriTecNPayCreditCardServiceStatus.AVAILABLE
            }

            // For maskedCardNumber "1234-****-****-567", this gives "X *567". Five or more trailing
            // digits are kept whole, because padStart never shortens.
            val name = "$cardCompanyName $maskedCardNumberDisplay"

            // isOfflinePayable fails only on an invalid registration or a QR block. QR-unsupported or
            // swipe-unsupported cards stay payable. benefitCardYn must be exactly lowercase "y",
            // while "default" is matched ignoring case. "pre" and "nfc_pre" both map to PREPAID.
            WelriTecNPayCardDetail(
                cid = card.cid,
                cardName = card.cardAlias.ifEmpty { card.cardName },
                cardDefaultName = card.cardProductName,
                cardCorp = card.cardCompanyId,
                dcbCardCorp = card.billingCardCode,
                cardCompanyName = card.cardCompanyName,
                cardBrandName = card.cardBrand,
                cardImageUrl = card.cardImageUrl,
                isDefaultCardImage = card.cardImageUrl.equals(other = "default", ignoreCase = true),
                welriTecCardType = when (card.cardType) {
                    "crd" -> WelriTecCardType.CREDIT

                    "chk" -> WelriTecCardType.DEBIT

                    "pre" -> WelriTecCardType.PREPAID

                    "nfc_pre" -> WelriTecCardType.PREPAID

                    else -> WelriTecCardType.UNKNOWN
                },
                lastCardNo = maskedCardNumberDisplay,
                binNo = card.binNo,
                isOfflinePayable = isRegisterSuccess && !hasQrBlockedStatus,
                hasBenefit = (card.benefitCardYn == "y"),
                rewardRate = card.rewardRate,
                serviceStatus = status,
                displayName = name
            )
        }

        // The status is fixed to SUCCESS; nothing in this mapper sets any other status.
        return WelriTecNPayCardList(
            status = WelriTecNPayCardList.Status.SUCCESS,
            cards = entityList,
        )
    }
}
