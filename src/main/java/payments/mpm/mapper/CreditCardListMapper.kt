/*
 * Converts a card list result into an NPayCreditCardList by mapping each card to a
 * CreditCardMethod option. For every card it derives a dim flag from validity, the unavailable
 * mark and the two QR tags, then uses that flag together with the card type to pick a service
 * status. The same tags, without the unavailable mark, decide isOfflinePayable. The signature
 * image and the offline-payment agreement flag are copied from the result unchanged.
 */
package payments.mpm.mapper

import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCardResult
import com.pririnor.welritec.payments.mpm.domain.entity.CardType
import com.pririnor.welritec.payments.mpm.domain.entity.NPayCreditCardList
import com.pririnor.welritec.payments.mpm.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.welritec.payments.mpm.domain.entity.PaymentOption

internal object CreditCardListMapper :
    OneWayMapper<WelriTecPaymentsCardResult, NPayCreditCardList> {
    /**
     * These tags are matched against offlinePaymentStatusList. A card carrying either one is
     * never marked as supporting QR payment.
     */
    const val NOT_SUPPORTED_TAG = "QR_NOT_SUPPORTED"
    const val BLOCKED_TAG = "QR_BLOCKED"

    /**
     * An empty cardList gives an empty cards list that is still reported as SUCCESS.
     */
    override fun map(from: WelriTecPaymentsCardResult): NPayCreditCardList {
        // The status is always SUCCESS here. Per-card problems are reported through
        // serviceStatus instead.
        return NPayCreditCardList(
            status = NPayCreditCardList.Status.SUCCESS,
            cards = from.cardList.map { card ->
                val dim = !card.valid ||
                        card.cardUnavailableMarked ||
                        card.offlinePaymentStatusList.contains(NOT_SUPPORTED_TAG) ||
                        card.offlinePaymentStatusList.contains(BLOCKED_TAG)

                // An empty alias falls back to cardName. The image check is a case-insensitive
                // "default" prefix, unrecognised type codes become UNKNOWN, and only the exact
                // lowercase "y" sets hasBenefit. For lastCardNo, only trailing digits are kept and
                // then padded to four with '*': "1234-****-**56" gives "**56", "****12345" gives
                // "12345", and a trailing "*" gives "****".
                PaymentOption.CreditCardMethod(
                    cid = card.cid,
                    cardName = card.cardAlias.ifEmpty { card.cardName },
                    cardCorp = card.cardCompanyId,
                    dcbCardCorp = card.billingCardCode,
                    cardCompanyName = card.cardCompanyName,
                    cardBrandName = card.cardBrand,
                    cardImageUrl = card.cardImageUrl,
                    isDefaultCardImage = card.cardImageUrl.startsWith("default", true),
                    cardType = when (card.cardType) {
                        "crd" -> CardType.CREDIT
                        "chk" -> CardType.DEBIT
                        "pre" -> CardType.PREPAID
                        "nfc_pre" -> CardType.NPAY_PREPAID
                        else -> CardType.UNKNOWN
                    },
                    lastCardNo = card.maskedCardNumber.takeLastWhile { it.isDigit() }.padStart(4, '*'),
                    binNo = card.binNo,
                    isOfflinePayable = card.valid && !card.offlinePaymentStatusList.contains(NOT_SUPPORTED_TAG) && !card.offlinePaymentStatusList.contains(BLOCKED_TAG),
                    hasBenefit = card.benefitCardYn == "y",
                    rewardRate = card.rewardRate,
                    serviceStatus = when {
                        // The branch order matters. Any non-"crd" card that is not dimmed stops
                        // here before the later checks run. A "crd" card that is valid, untagged
                        // and unmarked falls through to AVAILABLE.
                        card.cardType != "crd" && !dim -> NPayCreditCardServiceStatus.AVAILABLE_WITHOUT_INSTALLMENT
                        // Invalidity is checked before the tags, so an invalid card carrying
                        // BLOCKED_TAG still reports SERVICE_MAINTENANCE.
                        !card.valid -> NPayCreditCardServiceStatus.SERVICE_MAINTENANCE
                        // BLOCKED_TAG is tested before NOT_SUPPORTED_TAG, so a card with both tags
                        // reports BLOCKED.
                        card.offlinePaymentStatusList.contains(BLOCKED_TAG) -> NPayCreditCardServiceStatus.BLOCKED
                        card.offlinePaymentStatusList.contains(NOT_SUPPORTED_TAG) -> NPayCreditCardServiceStatus.QRCODE_UNSUPPORTED
                        // This is reached only by a valid card with neither tag, so the
                        // unavailable mark on its own yields DELETED.
                        card.cardUnavailableMarked -> NPayCreditCardServiceStatus.DELETED
                        else -> NPayCreditCardServiceStatus.AVAILABLE
                    }
                )
            },
            signatureImageBase64 = from.signatureImageBase64,
            cardOfflinePaymentAgreed = from.cardOfflinePaymentAgreed,
        )
    }
}
