package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PaymentHistoryItem
import com.pririnor.payapp.common.extension.parseColorOrDefault
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.PaymentRequiredRentalItemModel

object PaymentRequiredRentalHistoryMapper : OneWayMapper<List<PaymentRequiredRentalItemModel>, List<PaymentHistoryItem.Rental>> {
    /**
     * Keeps the input order and size; an empty list gives an empty list.
     */
    override fun map(from: List<PaymentRequiredRentalItemModel>): List<PaymentHistoryItem.Rental> =
        from.map {
            // type is the same fixed string for every rental. The model id fills both id and
            // idChannel.
            PaymentHistoryItem.Rental(
                id = it.id,
                type = "TYPE_PAYMENT_REQUIRED_RENTAL",
                idChannel = it.id,
                itemNo = it.productNo,
                itemName = it.productName,
                itemUrl = it.productUrl,
                thumbnailImageUrl = it.productImageUrl,
                endUrl = it.endUrl,
                stateText = it.statusDisplay,
                stateTextColor = it.statusColor.parseColorOrDefault(),
                stateCommentText = it.statusComment,
                stateCommentTextColor = it.statusCommentColor.parseColorOrDefault(),
                payYmdText = it.paymentTagDisplay,
                payYmdTextColor = it.paymentTagColor.parseColorOrDefault(),
                expiredYmdText = it.expirationYmdDisplay,
                totalRequestAmountText = it.paymentRequestAmountDisplay,
                isDeletable = false,
                actionButtons = it.actionButtons.map { btn -> PaymentHistoryActionButtonUiModelMapper.toUiModel(btn) },
            )
        }
}
