/*
 * Maps a contextual ads module model to a payment-history ContextualAdsModule item in two ways: by
 * list index, or under a caller-given representative id. Both paths resolve adType from the exact
 * strings "A" and "B", convert the action button through PaymentHistoryActionButtonUiModelMapper,
 * and build the ticker as an action-button model. They differ only in how id and representativeId
 * are filled; scrollTargetId is the raw moduleId in both.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PaymentHistoryActionButtonDisplayLabel
import app.payment.model.PaymentHistoryActionButtonUiModel
import app.payment.model.PaymentHistoryItem
import com.pririnor.payapp.common.extension.parseColorInt
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.PaymentContextualAdsModuleModel
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentHistoryModuleAdType

object PaymentContextualAdsModuleMapper : OneWayMapper<PaymentContextualAdsModuleModel, PaymentHistoryItem.ContextualAdsModule> {
    override fun map(from: PaymentContextualAdsModuleModel): PaymentHistoryItem.ContextualAdsModule {
        // Same as mapWithIndex at index 0, so id becomes formatIndexed(moduleId, 0).
        return mapWithIndex(from, index = 0)
    }

    /**
     * Here the indexed value, built from moduleId rather than moduleType, goes to id, while
     * scrollTargetId and representativeId both hold the raw moduleId. The common ads and cash-flow
     * mappers place the indexed value in the scroll target instead.
     */
    fun mapWithIndex(from: PaymentContextualAdsModuleModel, index: Int): PaymentHistoryItem.ContextualAdsModule {
        val scrollTargetId = PaymentHistoryItem.formatIndexed(from.moduleId, index)
        // A null tickerDisplay yields PaymentHistoryActionButtonUiModel.DEFAULT. Otherwise the
        // ticker gets the Unknown action type, an empty traceCode, a background colour from
        // parseColorInt on bgColor, and one display label per source label, in the same order.
        return PaymentHistoryItem.ContextualAdsModule(
            scrollTargetId = from.moduleId,
            id = scrollTargetId,
            adType = when (from.adType) {
                "A" -> PaymentHistoryModuleAdType.A
                "B" -> PaymentHistoryModuleAdType.B
                else -> PaymentHistoryModuleAdType.UNKNOWN
            },
            imageUrl = from.imageUrl,
            title = from.title,
            description = from.description,
            endUrl = from.endUrl,
            actionButton = PaymentHistoryActionButtonUiModelMapper.toUiModel(from.actionButton),
            tickerDisplay = from.tickerDisplay?.let { tickerDisplayModel ->
                PaymentHistoryActionButtonUiModel(
                    actionType = PaymentHistoryActionButtonUiModel.ButtonActionType.Unknown,
                    backgroundColor = parseColorInt(tickerDisplayModel.bgColor),
                    labelElement = tickerDisplayModel.label.map { labelDisplayModel ->
                        PaymentHistoryActionButtonDisplayLabel(
                            prefixIconUrl = labelDisplayModel.prefixIconUrl,
                            text = labelDisplayModel.text,
                        )
                    },
                    traceCode = "",
                )
            } ?: PaymentHistoryActionButtonUiModel.DEFAULT,
            representativeId = from.moduleId,
            tickerTraceCode = from.tickerTraceCode,
        )
    }

    /**
     * Both id and representativeId take the given representativeId, while scrollTargetId stays
     * moduleId. Several items can therefore share one representative id yet keep their own scroll
     * targets.
     */
    fun mapWithRepresentativeId(from: PaymentContextualAdsModuleModel, representativeId: String): PaymentHistoryItem.ContextualAdsModule {
        // The adType, action button and ticker handling here duplicate mapWithIndex line for line,
        // so a change to one must be made in the other.
        return PaymentHistoryItem.ContextualAdsModule(
            scrollTargetId = from.moduleId,
            id = representativeId,
            adType = when (from.adType) {
                "A" -> PaymentHistoryModuleAdType.A
                "B" -> PaymentHistoryModuleAdType.B
                else -> PaymentHistoryModuleAdType.UNKNOWN
            },
            imageUrl = from.imageUrl,
            title = from.title,
            description = from.description,
            endUrl = from.endUrl,
            actionButton = PaymentHistoryActionButtonUiModelMapper.toUiModel(from.actionButton),
            tickerDisplay = from.tickerDisplay?.let { tickerDisplayModel ->
                PaymentHistoryActionButtonUiModel(
                    actionType = PaymentHistoryActionButtonUiModel.ButtonActionType.Unknown,
                    backgroundColor = parseColorInt(tickerDisplayModel.bgColor),
                    labelElement = tickerDisplayModel.label.map { labelDisplayModel ->
                        PaymentHistoryActionButtonDisplayLabel(
                            prefixIconUrl = labelDisplayModel.prefixIconUrl,
                            text = labelDisplayModel.text,
                        )
                    },
                    traceCode = "",
                )
            } ?: PaymentHistoryActionButtonUiModel.DEFAULT,
            representativeId = representativeId,
            tickerTraceCode = from.tickerTraceCode,
        )
    }
}
