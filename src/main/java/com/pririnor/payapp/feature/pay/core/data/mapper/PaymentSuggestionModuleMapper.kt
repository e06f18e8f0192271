package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PaymentHistoryItem
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.PaymentSuggestionModuleModel

object PaymentSuggestionModuleMapper : OneWayMapper<PaymentSuggestionModuleModel, PaymentHistoryItem.SuggestionModule> {
    /**
     * Without a position, index 0 is used to resolve the scroll target.
     */
    override fun map(from: PaymentSuggestionModuleModel): PaymentHistoryItem.SuggestionModule = mapWithIndex(from, 0)

    /**
     * The scroll target is the module type with the given index. The other fields are copied as
     * they are, and the single action button is mapped to its UI model.
     */
    fun mapWithIndex(
        from: PaymentSuggestionModuleModel,
        index: Int,
    ): PaymentHistoryItem.SuggestionModule =
        PaymentHistoryItem.SuggestionModule(
            id = from.moduleId,
            scrollTargetId = PaymentHistoryItem.formatIndexed(from.moduleType, index),
            title = from.title,
            description = from.description,
            imageUrl = from.imageUrl,
            actionButton = PaymentHistoryActionButtonUiModelMapper.toUiModel(from.actionButton),
            traceCode = from.traceCode,
        )
}
