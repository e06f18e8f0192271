/*
 * Carries service category and status group filter options for payment history search.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Empty-list defaults let absent keys still decode.
 */
@Serializable
data class PaymentHistorySearchFilterModel(
    val serviceCategories: List<SearchFilterItem> = emptyList(),
    val statusGroups: List<SearchFilterItem> = emptyList(),
)
