/*
 * Converts payment-required rental models into PaymentHistoryItem.Rental entries. Each item's own
 * id becomes its scroll target. The three color strings go through parseColorOrDefault, and each
 * action button is mapped to its UI model.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PaymentHistoryItem
import com.pririnor.payapp.common.extension.parseColorOrDefault
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.PaymentRequiredRentalItemModel

object PaymentRequiredRentalHistoryMapper : OneWayMapper<List<PaymentRequiredRentalItemModel>, List<PaymentHistoryItem.Rental>> {
    /**
     * Builds one Rental per input model and keeps the input order. An empty list gives an empty
     * list.
     */
    override fun map(from: List<PaymentRequiredRentalItemModel>): List<PaymentHistoryItem.Rental> =
        from.map {
            // Every entry gets the same fixed typeName and isNPayPlusMembership set to false. The
            // date display shows the expiration text, and the amount display shows the payment
            // request amount.
            PaymentHistoryItem.Rental(
                id = it.id,
                typeName = "TYPE_PAYMENT_REQUIRED_RENTAL",
                scrollTargetId = it.id,
                productNo = it.productNo,
                productName = it.productName,
                productUrl = it.productUrl,
                productImageUrl = it.productImageUrl,
                endUrl = it.endUrl,
                statusDisplay = it.statusDisplay,
                statusColor = it.statusColor.parseColorOrDefault(),
                statusComment = it.statusComment,
                statusCommentColor = it.statusCommentColor.parseColorOrDefault(),
                paymentTagDisplay = it.paymentTagDisplay,
                paymentTagColor = it.paymentTagColor.parseColorOrDefault(),
                paymentDateTimeDisplay = it.expirationYmdDisplay,
                amountDisplay = it.paymentRequestAmountDisplay,
                isNPayPlusMembership = false,
                actionButtons = it.actionButtons.map { btn -> PaymentHistoryActionButtonUiModelMapper.toUiModel(btn) },
            )
        }
}
