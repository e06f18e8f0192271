/*
 * Converts a simple-payment card response into the app card list. Each raw card becomes a card
 * detail with a resolved card type, a short card number tail, a display name and one service
 * status. The status comes from the card's validity flag, its unavailable mark and three string
 * codes in its offline payment status list, checked in a fixed priority. The signature image and
 * the offline payment agreement flag are copied over unchanged.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPaySimplePaymentCardBody
import com.pririnor.payapp.feature.pay.core.data.model.NPaySimplePaymentCardResult
import com.pririnor.payapp.feature.pay.core.domain.entity.CardType
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import app.payment.model.NPayCardList

/**
 * Every mapped list reports isReceived = true. Card order follows cardList.
 */
internal object NPayCardMapper : OneWayMapper<NPaySimplePaymentCardResult, NPayCardList> {
    /**
     * These codes are looked up in each card's offlinePaymentStatusList, and a card matches only
     * when an entry equals the code exactly.
     */
    const val qrNotSupportedType = "QR_NOT_SUPPORTED"
    const val qrBlockedType = "QR_BLOCKED"
    const val swipeNotSupportedType = "SWIPE_NOT_SUPPORTED"
    override fun map(from: NPaySimplePaymentCardResult): NPayCardList {
        return NPayCardList(
            isReceived = true,
            signatureImage = from.signatureImageBase64,
            cardList = from.cardList.map {
                val isCardServiceAvailable = it.valid
                val isCardUnavailableMarked = it.cardUnavailableMarked
                val offlineStatusList = it.offlinePaymentStatusList
                val isQrScanNotSupport = offlineStatusList.contains(qrNotSupportedType)
                val isQrScanBlock = offlineStatusList.contains(qrBlockedType)
                val isSwipeNotSupport = offlineStatusList.contains(swipeNotSupportedType)
                // A card counts as all-unsupported only when both the QR and the swipe codes are
                // present; a QR_BLOCKED code plays no part here.
                val isAllPaymentNotSupport = isQrScanNotSupport && isSwipeNotSupport

                // Strips a fixed suffix from the company name when it is present and otherwise
                // keeps the name whole; the result is used only in the display name.
                val creditCardPrefix = it.cardCompanyName.removeSuffix("카드")
                // Keep only the trailing digits of the masked card number.
                val cardNumberPattern = it.maskedCardNumber.takeLastWhile { c -> c.isDigit() }
                    .padStart(4, '*')

                val issuerCode = it.cid
                // Falls back to cardName only when the alias is empty, so an alias made only of
                // spaces is kept.
                val name = it.cardAlias.ifEmpty { it.cardName }

                // Codes match exactly, so any other value, including one in a different letter
                // case, gives UNKNOWN.
                val cardType = when (it.cardType) {
                    "chk" -> CardType.DEBIT
                    "crd" -> CardType.CREDIT
                    "pre", "nfc_pre" -> CardType.PREPAID
                    else -> CardType.UNKNOWN
                }
                val rewardRate = it.rewardRate
                // Without an alias the display name is the prefix, a space and the number tail. A
                // masked number ending in 5678 gives 5678, one ending in 12 gives **12, and one
                // ending in a non-digit gives ****.
                val fullname = it.cardAlias.ifEmpty { "$creditCardPrefix $cardNumberPattern" }

                // The first match wins, so an invalid card is SERVICE_MAINTENANCE whatever its
                // codes. A valid card with QR_BLOCKED and SWIPE_NOT_SUPPORTED is BLOCKED, while
                // QR_NOT_SUPPORTED with SWIPE_NOT_SUPPORTED is ALL_PAYMENT_UNSUPPORTED. The
                // unavailable mark shows as DELETED only when no QR code is present.
                val cardStatus = when {
                    isCardServiceAvailable.not() -> NPayCreditCardServiceStatus.SERVICE_MAINTENANCE
                    isAllPaymentNotSupport -> NPayCreditCardServiceStatus.ALL_PAYMENT_UNSUPPORTED
                    isQrScanBlock -> NPayCreditCardServiceStatus.BLOCKED
                    isQrScanNotSupport -> NPayCreditCardServiceStatus.QRCODE_UNSUPPORTED
                    isCardUnavailableMarked -> NPayCreditCardServiceStatus.DELETED
                    isSwipeNotSupport -> NPayCreditCardServiceStatus.MST_UNSUPPORTED
                    else -> NPayCreditCardServiceStatus.AVAILABLE
                }

                // isOfflinePayable is false for a QR-blocked card even when the card itself
                // is valid. Benefits count only for the exact lowercase "y".
                NPayCardDetail(
                    cid = issuerCode,
                    cardName = name,
                    cardCorp = it.cardCompanyId,
                    dcbCardCorp = it.billingCardCode,
                    cardCompanyName = it.cardCompanyName,
                    cardBrandName = it.cardBrand,
                    cardImageUrl = it.cardImageUrl,
                    isDefaultCardImage = it.cardImageUrl.equals("default", true),
                    cardType = cardType,
                    lastCardNo = cardNumberPattern,
                    binNo = it.binNo,
                    isOfflinePayable = isCardServiceAvailable && isQrScanBlock.not(),
                    hasBenefit = it.benefitCardYn == "y",
                    rewardRate = rewardRate,
                    serviceStatus = cardStatus,
                    displayName = fullname,
                )
            },
            isCardPayAgreement = from.cardOfflinePaymentAgreed,
        )
    }
}
