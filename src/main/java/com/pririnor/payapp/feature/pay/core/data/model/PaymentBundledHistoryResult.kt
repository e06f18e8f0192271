/*
 * One page of payment shopping history items, with paging fields and contextual ad modules,
 * serializable via kotlinx.serialization.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so fields missing from input decode to those defaults instead of
 * failing.
 */
@Serializable
data class PaymentBundledHistoryResult(
    val itemCount: Int = 0,
    val items: List<PaymentShoppingHistoryItemModel> = emptyList(),
    val hasNext: Boolean = false,
    val nextPageKey: String = "",
    val contextualAdsModules: List<PaymentContextualAdsModuleModel> = emptyList(),
)
