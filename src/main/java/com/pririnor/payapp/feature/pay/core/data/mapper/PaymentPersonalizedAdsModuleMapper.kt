/*
 * Maps a personalized-ads module model into a PersonalizedAdsModule history item, turning the ad
 * type code into PaymentHistoryModuleAdType and the action button into its UI model.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PaymentHistoryItem
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.PaymentPersonalizedAdsModuleModel
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentHistoryModuleAdType

object PaymentPersonalizedAdsModuleMapper :
    OneWayMapper<PaymentPersonalizedAdsModuleModel, PaymentHistoryItem.PersonalizedAdsModule> {

    /**
     * Uses index 0, so scrollTargetId is the one formatIndexed gives for index 0 of this
     * moduleType.
     */
    override fun map(from: PaymentPersonalizedAdsModuleModel) =
        mapWithIndex(from, 0)

    /**
     * index only feeds scrollTargetId through formatIndexed with moduleType; id is always
     * moduleId.
     */
    fun mapWithIndex(from: PaymentPersonalizedAdsModuleModel, index: Int): PaymentHistoryItem.PersonalizedAdsModule =
        with(from) {
            PaymentHistoryItem.PersonalizedAdsModule(
                id = moduleId,
                scrollTargetId = PaymentHistoryItem.formatIndexed(moduleType, index),
                adType = when (adType) {
                    // Codes A and B map to the matching enum values, and any other code gives
                    // UNKNOWN instead of failing.
                    E_ADP_TYPE_SUBS_LDY -> PaymentHistoryModuleAdType.A
                    E_ADP_TYPE_CART -> PaymentHistoryModuleAdType.B
                    else -> PaymentHistoryModuleAdType.UNKNOWN
                },
                imageUrl = imageUrl,
                label = label,
                title = title,
                description = description,
                endUrl = endUrl,
                actionButton = PaymentHistoryActionButtonUiModelMapper.toUiModel(actionButton),
                traceCode = traceCode,
            )
        }

    private const val E_ADP_TYPE_SUBS_LDY = "A"
    private const val E_ADP_TYPE_CART = "B"
}
