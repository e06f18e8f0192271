/*
 * Holds payment history search results, with paging fields and lists of rentals and subscriptions,
 * that kotlinx.serialization can read and write.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a field missing from the decoded input becomes zero, false, an
 * empty string or an empty list instead of causing an error.
 */
@Serializable
data class PaymentHistorySearchResult(
    val itemCount: Int = 0,
    val items: List<PaymentShoppingHistoryItemModel> = emptyList(),
    val hasNext: Boolean = false,
    val nextPageKey: String = "",
    val paymentRequiredRentals: List<PaymentRequiredRentalItemModel> = emptyList(),
    val toBePaidRentals: List<ToBePaidRentalItemModel> = emptyList(),
    val toBePaidSubscriptions: List<ToBePaidSubscriptionItemModel> = emptyList(),
)
