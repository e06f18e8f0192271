/*
 * Converts point-flow module item models into PaymentPointFlowModuleItem values, keeping only
 * items whose itemType is one of the two known kinds. mapItem does the work: map calls it with no
 * scroll target, and mapAllItems applies it to a list with one shared scrollTargetId.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PaymentPointFlowModuleItem
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.PaymentPointFlowModuleItemModel
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentPointFlowModuleItemType

object PaymentPointFlowModuleItemMapper :
    OneWayMapper<PaymentPointFlowModuleItemModel, PaymentPointFlowModuleItem?> {

    /**
     * Passes an empty scrollTargetId, so callers that need a scroll target must use mapItem or
     * mapAllItems.
     */
    override fun map(from: PaymentPointFlowModuleItemModel): PaymentPointFlowModuleItem? =
        mapItem(from, scrollTargetId = "")

    fun mapItem(from: PaymentPointFlowModuleItemModel, scrollTargetId: String): PaymentPointFlowModuleItem? = with(from) {
        val type = when (itemType) {
            TYPE_OPEN_URL -> PaymentPointFlowModuleItemType.OPEN_URL
            TYPE_ACM_PAYMENT_HISTORY -> PaymentPointFlowModuleItemType.ACM_PAYMENT_HISTORY
            else -> PaymentPointFlowModuleItemType.UNKNOWN
        }
        // Unrecognized itemType values give null rather than an UNKNOWN item, so mapAllItems drops
        // them.
        if (type == PaymentPointFlowModuleItemType.UNKNOWN) return null
        PaymentPointFlowModuleItem(
            scrollTargetId = scrollTargetId,
            itemType = type,
            imageUrl = imageUrl,
            title = title,
            titleEmphasizeText = titleEmphasizeText,
            titleEmphasizeTextColor = titleEmphasizeTextColor,
            description = description,
            endUrl = endUrl,
            traceCode = traceCode,
        )
    }

    /**
     * Every kept item gets the same scrollTargetId, and input order is preserved. For example,
     * OPEN_URL, an unknown type, then ACM_PAYMENT_HISTORY yields two items.
     */
    fun mapAllItems(from: List<PaymentPointFlowModuleItemModel>, scrollTargetId: String): List<PaymentPointFlowModuleItem> =
        from.mapNotNull { mapItem(it, scrollTargetId) }

    /**
     * itemType must equal one of these strings exactly, including case.
     */
    private const val TYPE_OPEN_URL = "OPEN_URL"
    private const val TYPE_ACM_PAYMENT_HISTORY = "ACM_PAYMENT_HISTORY"
}
