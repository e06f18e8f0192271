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
    const val MEMBERSHIP_ONE = 1
    override fun map(from: NPayFamilyReceiptResult): PaymentReceipt {
        val body = from.getBodyValue()
        // totalPayAmountText formats the exchanged amount after toLong drops any fraction, e.g.
        // 12.75 shows as 12. wonAmountText formats totalPayAmount instead. Point drawing needs an
        // offline campaign and a drawable amount no higher than the limit, e.g. 500 against a
        // limit of 500 is allowed.
        return PaymentReceipt(
            paymentId = body.getPaymentId(),
            totalPayAmount = body.getTotalPayAmount(),
            totalPayAmountText = body.getExchange().getAmount().toLong().formatLong(),
            amountTextDecimal = body.getPaymentAmountDisplayInfo().getAmountTextDecimal(),
            overseasCurrencySymbol = body.getPaymentAmountDisplayInfo().getOverseasCurrencySymbol(),
            isSymbolLocatedOnLeft = body.getPaymentAmountDisplayInfo().isSymbolLocatedOnLeft(),
            currencyText = CurrencyFormatter.getCurrencySymbol(body.getExchange().getCurrencyIso4217Text()),
            currencyCode = body.getExchange().getCurrencyIso4217Text(),
            wonAmountText = body.getTotalPayAmount().formatLong(),
            merchantName = body.getSubMerchantName(),
            isOfflineCampaign = body.getOfflineCampaign(),
            paymentDetailUrl = from.getExposureInfoValue().getPaymentInfo().getDetailUrl(),
            eventPageUrl = from.getExposureInfoValue().getEventPage().getEventPageUrl(),
            totalTxPoint = body.getDraw().getPointDrawMultiple(),
            isTotalTxPointDrawMultiple = body.getDraw().getPointDrawMultiple() <= MEMBERSHIP_ONE,
            isPointDrawingPossible = body.getOfflineCampaign() && body.getDraw().getDrawableAmount() <= body.getDraw().getDrawLimit(),
            memberships = from.getExposureInfoValue().getMemberships().map(this::toMembership),
            localizeMemberships = from.getExposureInfoValue().getI18nMemberships().map(this::toMembership),
            localizePaySuccessMessage = from.getExposureInfoValue().getPaymentInfo().getI18nPaymentSuccessText(),
        )
    }

    /**
     * A non-empty title image URL gives an image banner; otherwise the title is a text banner. The
     * value is always a text banner. Both membership lists go through here in their original
     * order.
     */
    fun toMembership(transform: NPayFamilyExposureMembership): PaymentMembership =
        PaymentMembership(
            title = if (transform.getTitleAlias().getImageUrl().isNotEmpty()) {
                Banner.Image2(
                    url = transform.getTitleAlias().getImageUrl(),
                    clCode = transform.getTitleAlias().getColorCode(),
                    nextUrl = transform.getTitleAlias().getLink(),
                )
            } else {
                Banner.Text(
                    message = transform.getTitleAlias().getMessage(),
                    colorCode = transform.getTitleAlias().getColorCode(),
                    nextUrl = transform.getTitleAlias().getLink(),
                    clCode = transform.getTitleAlias().getClickCode(),
                )
            },
            value = Banner.Text(
                message = transform.getValueAlias().getMessage(),
                colorCode = transform.getValueAlias().getColorCode(),
                nextUrl = transform.getValueAlias().getLink(),
                clCode = transform.getValueAlias().getClickCode(),
            ),
        )
}
