/*
 * Builds the Success state for one page of payment-history search results. Rental, subscription
 * and shopping entries are mapped by their own mappers and joined in a fixed order.
 * appendShoppingItems then splices bundled shopping items in after their parent. A load-more entry
 * is added last when more pages exist.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.OverseasSupportedCountry
import app.payment.model.PaymentHistoryItem
import app.payment.model.PaymentHistoryState
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistorySearchResult
import com.pririnor.payapp.feature.pay.core.data.model.PaymentShoppingHistoryItemModel

object PaymentHistorySearchResultMapper {

    fun mapSearchResult(
        from: PaymentHistorySearchResult,
        supportedAllCountriesMap: Map<String, OverseasSupportedCountry>,
    ): PaymentHistoryState {
        return with(from) {
            val historyList = mutableListOf<PaymentHistoryItem>()
            val paymentRequiredRentalHistory =
                PaymentRequiredRentalHistoryMapper.map(paymentRequiredRentals)
            val toBePaidRentalHistory =
                ToBePaidRentalHistoryMapper.map(toBePaidRentals)
            val toBePaidSubscriptionHistory =
                ToBePaidSubscriptionHistoryMapper.map(toBePaidSubscriptions)
            val paymentShoppingHistory =
                PaymentShoppingHistoryMapper.mapList(items, supportedAllCountriesMap)

            // The order is fixed: payment-required rentals, then to-be-paid rentals, then
            // to-be-paid subscriptions, then shopping items.
            historyList.addAll(paymentRequiredRentalHistory)
            historyList.addAll(toBePaidRentalHistory)
            historyList.addAll(toBePaidSubscriptionHistory)
            historyList.addAll(paymentShoppingHistory)
            // Must run after the shopping entries are added, because it finds each parent by id in
            // historyList.
            appendShoppingItems(historyList, items, supportedAllCountriesMap)

            // The load-more entry goes after everything, including bundled items, and carries
            // nextPageKey for the next request.
            if (hasNext) {
                historyList.add(PaymentHistoryItem.HistoryLoadMore(nextPageKey, isLoading = false))
            }
            // The count is the result's itemCount, not historyList.size, which also includes
            // bundled and load-more entries.
            PaymentHistoryState.Success(
                paymentHistoryItemCount = itemCount,
                items = historyList.toList(),
                hasNext = hasNext,
                nextPageKey = nextPageKey,
            )
        }
    }

    // Inserts each item's bundled items right after the entry with the item's id.
    fun appendShoppingItems(
        historyList: MutableList<PaymentHistoryItem>,
        items: List<PaymentShoppingHistoryItemModel>,
        supportedAllCountriesMap: Map<String, OverseasSupportedCountry>,
    ) {
        items.forEach { model ->
            if (model.bundledItems.isNotEmpty()) {
                val bundledItems: List<PaymentHistoryItem.Shopping> = model.bundledItems
                    .map { PaymentShoppingHistoryMapper.mapItem(it, supportedAllCountriesMap, model.id) }

                // For example, a parent at index 3 with two bundled items puts them at indexes 4
                // and 5, pushing later entries down.
                val index = historyList.indexOfFirst { it.id == model.id }
                historyList.addAll(index + 1, bundledItems)
            }
        }
    }
}
