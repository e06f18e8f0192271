/*
 * Maps a common ads module model to a payment-history CommonAdsModule item. map is mapWithIndex at
 * index 0, and the action button is converted by PaymentHistoryActionButtonUiModelMapper.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PaymentHistoryItem
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.PaymentCommonAdsModuleModel
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentHistoryModuleAdType

object PaymentCommonAdsModuleMapper : OneWayMapper<PaymentCommonAdsModuleModel, PaymentHistoryItem.CommonAdsModule> {
    override fun map(from: PaymentCommonAdsModuleModel): PaymentHistoryItem.CommonAdsModule {
        // Fixes the index at 0, so the scroll target is the one formatIndexed builds for the first
        // position.
        return mapWithIndex(from, index = 0)
    }

    /**
     * The id takes moduleId, and the scroll target is moduleType plus index. adType accepts only
     * the exact strings "A" and "B"; anything else becomes UNKNOWN.
     */
    fun mapWithIndex(from: PaymentCommonAdsModuleModel, index: Int): PaymentHistoryItem.CommonAdsModule {
        // Title, description, image and end URL are copied unchanged; only adType, actionButton
        // and the scroll target are derived.
        return PaymentHistoryItem.CommonAdsModule(
            id = from.moduleId,
            scrollTargetId = PaymentHistoryItem.formatIndexed(from.moduleType, index),
            adType = when (from.adType) {
                "A" -> PaymentHistoryModuleAdType.A
                "B" -> PaymentHistoryModuleAdType.B
                else -> PaymentHistoryModuleAdType.UNKNOWN
            },
            title = from.title,
            description = from.description,
            imageUrl = from.imageUrl,
            endUrl = from.endUrl,
            actionButton = PaymentHistoryActionButtonUiModelMapper.toUiModel(from.actionButton),
        )
    }
}
