/*
 * Converts a family payment receipt response into the receipt shown after payment. The receipt
 * combines amount texts, exchange currency, campaign and point-draw flags, and membership banners.
 * Amounts come from three sources: the exchange amount, the won total and a preformatted display
 * amount. The membership and i18n membership lists are each mapped entry by entry, in order,
 * through toMembership.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyExposureMembership
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyReceiptResult
import com.pririnor.payapp.feature.pay.core.util.CurrencyFormatter
import com.pririnor.welritec.core.extension.formatLong
import app.payment.model.Banner
import app.payment.model.PaymentMembership
import app.payment.model.PaymentReceipt

internal object NPayFamilyPaymentReceiptMapper : OneWayMapper<NPayFamilyReceiptResult, PaymentReceipt> {
    /**
     * Point-draw multiple at or below which the receipt reports the default multiple.
     */
    const val MEMBERSHIP_ONE = 1
    override fun map(from: NPayFamilyReceiptResult): PaymentReceipt {
        val body = from.body
        // amountText converts the exchange amount to a whole number before formatting, while
        // amountTextDecimal keeps the server-formatted string. A draw multiple of 1 counts as the
        // default and 2 does not. Drawing stays possible while monthlyCount equals
        // monthlyMaxCount, for example 3 of 3, but only when the offline campaign is on.
        return PaymentReceipt(
            paymentId = body.paymentId,
            amountLong = body.totalPayAmount,
            amountText = body.exchange.amount.toLong().formatLong(),
            amountTextDecimal = body.paymentAmountDisplayInfo.formattedAmount,
            overseasCurrencySymbol = body.paymentAmountDisplayInfo.currencySymbol,
            isSymbolLocatedOnLeft = body.paymentAmountDisplayInfo.isSymbolLocatedOnLeft,
            currencyText = CurrencyFormatter.getCurrencySymbol(body.exchange.currency),
            currencyIso4217Text = body.exchange.currency,
            wonAmountText = body.totalPayAmount.formatLong(),
            merchantName = body.subMerchantName,
            offlineCampaign = body.offlineCampaign,
            detailUrl = from.exposureInfo.payment.paymentDetailUrl,
            eventPageUrl = from.exposureInfo.event.eventPageUrl,
            pointDrawMultiple = body.draw.multiple,
            isDefaultPointMultiple = body.draw.multiple <= MEMBERSHIP_ONE,
            isPointDrawingPossible = body.offlineCampaign && body.draw.monthlyCount <= body.draw.monthlyMaxCount,
            membership = from.exposureInfo.membership.map(this::toMembership),
            i18nMembership = from.exposureInfo.i18nMembership.map(this::toMembership),
            i18nPaymentSuccessText = from.exposureInfo.payment.i18nPaymentSuccessText,
        )
    }

    /**
     * Uses an image banner for the title when its imageUrl is non-empty and a text banner
     * otherwise; the value is always a text banner, and a clickCode is carried only by text
     * banners.
     */
    fun toMembership(transform: NPayFamilyExposureMembership): PaymentMembership =
        PaymentMembership(
            title = if (transform.title.imageUrl.isNotEmpty()) {
                Banner.Image2(
                    imageUrl = transform.title.imageUrl,
                    colorCode = transform.title.colorCode,
                    link = transform.title.link,
                )
            } else {
                Banner.Text(
                    message = transform.title.message,
                    colorCode = transform.title.colorCode,
                    link = transform.title.link,
                    clickCode = transform.title.clickCode,
                )
            },
            value = Banner.Text(
                message = transform.value.message,
                colorCode = transform.value.colorCode,
                link = transform.value.link,
                clickCode = transform.value.clickCode,
            ),
        )
}
