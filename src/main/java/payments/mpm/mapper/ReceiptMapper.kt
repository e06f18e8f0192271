package payments.mpm.mapper

import android.graphics.Color
import app.currency.CurrencyFormatter
import app.mpm.DateFormatter
import app.mpm.alipay.ContentItem
import app.mpm.alipay.MpmDiscountInfo
import app.mpm.alipay.MpmMembership
import app.mpm.alipay.MpmReceipt
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.MpmExposureMembership
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentReceiptResult

internal object ReceiptMapper :
    OneWayMapper<
        MpmPaymentReceiptResult,
        MpmReceipt,
        > {
    const val VERSION = 1

    override fun map(from: MpmPaymentReceiptResult): MpmReceipt {
        // Unqualified fields below come from body; exposure data is read explicitly through
        // from.exposureInfo.
        return with(from.body) {
            // The timestamp is in seconds and the formatter takes milliseconds: 1700000000 becomes
            // 1700000000000. The Long literal makes the product a Long, so it cannot overflow Int.
            val payDateTimeText =
                DateFormatter.formatTimestamp(
                    payDateTimeStampInSecond * 1000L,
                )

            // A multiple of 1 or less counts as the default. Drawing needs an offline campaign and
            // a monthly count no greater than the monthly maximum, so a count equal to the maximum
            // still allows a draw. A saving of exactly 0.0 maps to MpmDiscountInfo.ZERO and its
            // currency is dropped.
            MpmReceipt(
                formattedDate = payDateTimeText,
                paymentId = paymentId,
                merchantName = subMerchantName,
                offlineCampaign = offlineCampaign,
                detailUrl = from.exposureInfo.payment.paymentDetailUrl,
                eventPageUrl = from.exposureInfo.event.eventPageUrl,
                i18nPaymentSuccessText = from.exposureInfo.payment.i18nPaymentSuccessText,
                pointDrawMultiple = draw.multiple,
                isDefaultPointMultiple = draw.multiple <= 1,
                isPointDrawingPossible = offlineCampaign && draw.monthlyCount <= draw.monthlyMaxCount,
                membership = from.exposureInfo.membership.map { it.toMembership() },
                i18nMembership = from.exposureInfo.i18nMembership.map { it.toMembership() },
                mpmDiscountInfo = promotionSaving.amount
                    .takeIf { it == 0.0 }
                    ?.let { MpmDiscountInfo.ZERO }
                    ?: MpmDiscountInfo(
                        promotionSaving.amount,
                        promotionSaving.currency,
                    ),
                formattedKrwAmountText = CurrencyFormatter.formatAmountWithUnit(totalPayAmount.toDouble(), "KRW"),
                formattedOriginalAmountInfo = paymentAmountDisplayInfo.toDomainEntity(),
                formattedDiscountInfo = promotionSavingDisplayInfo.toDomainEntity(),
            )
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an empty or malformed color string, so
     * every color field must parse. A non-empty image URL selects an image title over text. The
     * click code is carried by the value only.
     */
    fun MpmExposureMembership.toMembership(): MpmMembership =
        MpmMembership(
            title =
                if (title.imageUrl.isNotEmpty()) {
                    ContentItem.Image(
                        imageUrl = title.imageUrl,
                        colorCode = Color.parseColor(title.colorCode),
                        link = title.link,
                    )
                } else {
                    ContentItem.Text(
                        message = title.message,
                        colorCode = Color.parseColor(title.colorCode),
                        link = title.link,
                    )
                },
            value =
                ContentItem.Text(
                    message = value.message,
                    colorCode = Color.parseColor(value.colorCode),
                    link = value.link,
                    clickCode = value.clickCode,
                ),
        )
}
