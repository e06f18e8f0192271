/*
 * Converts a list of to-be-paid subscription models into payment-history Subscription items one
 * for one, keeping input order. An empty list yields an empty list, and nothing is filtered out.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PaymentHistoryItem
import com.pririnor.payapp.common.extension.parseDigitsOrDefault
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.ToBePaidSubscriptionItemModel

object ToBePaidSubscriptionHistoryMapper : OneWayMapper<List<ToBePaidSubscriptionItemModel>, List<PaymentHistoryItem.Subscription>> {
    /**
     * membershipYn is passed straight to isNPayPlusMembership without conversion, so the model
     * field must already have the type the item expects.
     */
    override fun map(from: List<ToBePaidSubscriptionItemModel>): List<PaymentHistoryItem.Subscription> {
        // id and scrollTargetId both take model.id. statusColor is the only field converted, via
        // parseDigitsOrDefault; every other field is copied as is.
        return from.map { model ->
            PaymentHistoryItem.Subscription(
                id = model.id,
                scrollTargetId = model.id,
                subscriptionType = model.subscriptionType,
                incomingSchedule = model.incomingSchedule,
                incomingPaymentDate = model.incomingPaymentDate,
                productNo = model.productNo,
                productName = model.productName,
                productUrl = model.productUrl,
                productMobileUrl = model.productMobileUrl,
                productImageUrl = model.productImageUrl,
                productPrice = model.productPrice,
                isNPayPlusMembership = model.membershipYn,
                endUrl = model.endUrl,
                statusDisplay = model.statusDisplay,
                statusColor = model.statusColor.parseDigitsOrDefault(),
                paymentTagDisplay = model.paymentTagDisplay,
                paymentDateTimeDisplay = model.paymentDateTimeDisplay,
                amountDisplay = model.amountDisplay,
            )
        }
    }
}
