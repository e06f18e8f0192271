package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * 결제 내역 결과 모델
 */
@Serializable
data class PaymentHistoryResult(
    val itemCount: Int = 0,
    val items: List<PaymentShoppingHistoryItemModel> = emptyList(),
    val hasNext: Boolean = false,
    val currentPage: Int = 0,
    val totalPage: Int = 0,
    val paymentRequiredRentals: List<PaymentRequiredRentalItemModel> = emptyList(),
    val toBePaidRentals: List<ToBePaidRentalItemModel> = emptyList(),
    val toBePaidSubscriptions: List<ToBePaidSubscriptionItemModel> = emptyList(),
    val pointFlowModules: List<PaymentPointFlowModuleModel> = emptyList(),
    val cashFlowModules: List<PaymentCashFlowModuleModel> = emptyList(),
    val personalizedAdsModules: List<PaymentPersonalizedAdsModuleModel> = emptyList(),
    val contextualAdsModules: List<PaymentContextualAdsModuleModel> = emptyList(),
    val suggestionModules: List<PaymentSuggestionModuleModel> = emptyList(),
    val commonAdsModules: List<PaymentCommonAdsModuleModel> = emptyList(),
    val moduleAnchors: List<PaymentModuleAnchorModel> = emptyList(),
)
