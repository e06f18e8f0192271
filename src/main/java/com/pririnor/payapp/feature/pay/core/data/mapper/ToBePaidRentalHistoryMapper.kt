/*
 * Maps each to-be-paid rental model to a Rental history row. The type name is fixed, action
 * buttons and the status comment are empty, and the status comment color is always black.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import android.graphics.Color
import app.payment.model.PaymentHistoryItem
import com.pririnor.payapp.common.extension.parseIntOrDefault
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.ToBePaidRentalItemModel

internal object ToBePaidRentalHistoryMapper : OneWayMapper<List<ToBePaidRentalItemModel>, List<PaymentHistoryItem.Rental>> {
    override fun map(from: List<ToBePaidRentalItemModel>): List<PaymentHistoryItem.Rental> {
        // Each model yields one row, keeping list order and size. The id doubles as
        // scrollTargetId, only the exact string "Y" turns on the membership flag, and color
        // strings go through parseIntOrDefault.
        return from.map { model ->
            PaymentHistoryItem.Rental(
                id = model.id,
                typeName = "TYPE_TO_BE_PAID_RENTAL",
                scrollTargetId = model.id,
                productNo = model.productNo,
                productName = model.productName,
                productUrl = model.productUrl,
                productImageUrl = model.productImageUrl,
                statusComment = "",
                endUrl = model.endUrl,
                isNPayPlusMembership = model.naverPlusMembershipBenefitYn == "Y",
                paymentDateTimeDisplay = model.paymentDateTimeDisplay,
                statusDisplay = model.statusDisplay,
                statusColor = model.statusColor.parseIntOrDefault(),
                statusCommentColor = Color.BLACK,
                paymentTagDisplay = model.paymentTagDisplay,
                paymentTagColor = model.paymentTagColor.parseIntOrDefault(),
                amountDisplay = model.amountDisplay,
                actionButtons = listOf()
            )
        }
    }
}
