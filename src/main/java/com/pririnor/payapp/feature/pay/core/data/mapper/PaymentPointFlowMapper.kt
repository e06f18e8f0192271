package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PaymentHistoryItem
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.PaymentPointFlowModuleModel

object PaymentPointFlowMapper : OneWayMapper<PaymentPointFlowModuleModel, PaymentHistoryItem.PointFlowModule> {
    /**
     * Without a position, index 0 is used, so the scroll target resolves as it would for the first module.
     */
    override fun map(from: PaymentPointFlowModuleModel): PaymentHistoryItem.PointFlowModule = mapWithIndex(from, 0)

    fun mapWithIndex(
        from: PaymentPointFlowModuleModel,
        index: Int,
    ): PaymentHistoryItem.PointFlowModule {
        // Resolved once so the module and all of its items get the same scroll target.
        val scrollTargetId = PaymentHistoryItem.formatIndexed(from.moduleType, index)
        return PaymentHistoryItem.PointFlowModule(
            id = from.moduleId,
            scrollTargetId = scrollTargetId,
            pointAmountText = from.pointAmountText,
            pointAmountLabel = from.pointAmountLabel,
            pointAmountIconUrl = from.pointAmountIconUrl,
            endUrl = from.endUrl,
            items = PaymentPointFlowModuleItemMapper.mapAllItems(from.items, scrollTargetId),
        )
    }
}
