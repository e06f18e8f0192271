/*
 * Turns one recent-payment model into the NPayRecentPaymentHistory entity for a history list.
 * Status text and description come from the nested status object, the approval time becomes a
 * short date string, and the amount becomes display text. The mapper is stateless, so each result
 * depends only on its input.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.util.DateFormatUtil
import com.pririnor.payapp.common.extension.formatLong
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayRecentPaymentHistoryModel
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayRecentPaymentHistory
import java.util.Date

object NPayRecentPaymentHistoryMapper : OneWayMapper<NPayRecentPaymentHistoryModel, NPayRecentPaymentHistory> {
    /**
     * statusText takes status.statusCode itself, so the code the model carries becomes the status
     * label; statusDescription takes statusDescriptionText.
     */
    override fun map(from: NPayRecentPaymentHistoryModel): NPayRecentPaymentHistory {
        return with(from) {
            // time is read as epoch milliseconds by Date. Amounts get the 원 suffix after
            // formatLong. color must be exactly RED or GRAY; anything else, including null,
            // shows GREEN.
            NPayRecentPaymentHistory(
                productImageUrl = productImageUrl,
                statusText = status.statusCode,
                statusDescription = status.statusDescriptionText,
                orderApprovalDate = DateFormatUtil.formatShortDate(Date(time)),
                productName = productName,
                productAmount = "${productAmount.formatLong()}원",
                orderDetailUrl = orderDetailUrl,
                statusColor = when (status.color) {
                    "RED" -> NPayRecentPaymentHistory.StatusColor.RED
                    "GRAY" -> NPayRecentPaymentHistory.StatusColor.GRAY
                    else -> NPayRecentPaymentHistory.StatusColor.GREEN
                },
            )
        }
    }
}
