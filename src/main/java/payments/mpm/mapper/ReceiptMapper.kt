package payments.mpm.mapper

import android.graphics.Color
import app.currency.CurrencyFormatter
import app.mpm.DateFormatter
import app.mpm.alipay.ContentItem
import app.mpm.alipay.MpmDiscountInfo
import app.mpm.alipay.MpmMembership
import app.mpm.alipay.MpmReceipt
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFormattedCurrency
import com.pririnor.welritec.payments.mpm.data.model.MpmExposureMembership
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentReceiptResult

internal object ReceiptMapper :
    OneWayMapper<
        MpmPaymentReceiptResult,
        MpmReceipt,
        > {
    const val VERSION = 1

    override fun map(from: MpmPaymentReceiptResult): MpmReceipt {
        // Unqualified fields below come from bodyValue; exposure data is read explicitly through
        // from.exposureInfoValue.
        return with(from.bodyValue) {
            // The timestamp is in seconds and the formatter takes milliseconds: 1700000000 becomes
            // 1700000000000. The Long literal makes the product a Long, so it cannot overflow Int.
            val payDateTimeText =
                DateFormatter.formatTimestamp(
                    payDateTimeStampInSecond * 1000L,
                )

            // A multiple of 1 or less counts as the default. Drawing needs an offline campaign and
            // drawnCount no greater than drawLimit, so a count equal to the limit still allows a
            // draw. A saving of exactly 0.0 maps to MpmDiscountInfo.ZERO and its currency is
            // dropped.
            MpmReceipt(
                payDateTimeText = payDateTimeText,
                paymentId = paymentId,
                subMerchantName = subMerchantName,
                isOfflineCampaign = offlineCampaign,
                payWebUrl = from.exposureInfoValue.paymentSuccess.payWebUrl,
                pointQrCodeUrl = from.exposureInfoValue.point.qrCodeUrl,
                i18nPaymentSuccessText = from.exposureInfoValue.paymentSuccess.i18nText,
                pointDrawMultiple = draw.multiple,
                isDefaultPointMultiple = draw.multiple <= 1,
                isPointDrawingPossible = offlineCampaign && draw.drawnCount <= draw.drawLimit,
                membership = from.exposureInfoValue.memberships.map { it.toMembership() },
                i18nMembership = from.exposureInfoValue.i18nMemberships.map { it.toMembership() },
                mpmDiscountInfo = promotionSaving.amount
                    .takeIf { it == 0.0 }
                    ?.let { MpmDiscountInfo.ZERO }
                    ?: MpmDiscountInfo(
                        promotionSaving.amount,
                        promotionSaving.currency,
                    ),
                formattedKrwAmountText = CurrencyFormatter.formatAmountWithUnit(totalPayAmountAlias, "KRW"),
                formattedOriginalAmountInfo = paymentAmountDisplayInfo.run {
                    WelriTecPaymentsFormattedCurrency(
                        currency = currency,
                        isSymbolLocatedOnLeft = isSymbolLocatedOnLeft,
                        numberOfFractionDigits = numberOfFractionDigits,
                        symbol = symbol,
                    )
                },
                formattedDiscountInfo = promotionSavingDisplayInfo.run {
                    WelriTecPaymentsFormattedCurrency(
                        currency = currency,
                        isSymbolLocatedOnLeft = isSymbolLocatedOnLeft,
                        numberOfFractionDigits = numberOfFractionDigits,
                        symbol = symbol,
                    )
                },
            )
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an empty or malformed color string, so
     * every color field must parse. A non-empty image URL selects ImageContent over text. Both
     * title variants take logging from valueAlt, not titleAlt.
     */
    fun MpmExposureMembership.toMembership(): MpmMembership =
        MpmMembership(
            title =
                if (titleAlt.imageUrl.isNotEmpty()) {
                    ContentItem.ImageContent(
                        imageUrl = titleAlt.imageUrl,
                        backgroundColor = Color.parseColor(titleAlt.color),
                        type = titleAlt.type,
                        logging = valueAlt.logging,
                    )
                } else {
                    ContentItem.TextContent(
                        text = titleAlt.text,
                        textColor = Color.parseColor(titleAlt.color),
                        type = titleAlt.type,
                        logging = valueAlt.logging,
                    )
                },
            value =
                ContentItem.TextContent(
                    text = valueAlt.text,
                    textColor = Color.parseColor(valueAlt.color),
                    type = valueAlt.type,
                    logging = valueAlt.logging,
                ),
        )
}
