/*
 * Moves the paged payment-history state among Success, Loading, LoadMoreError, RetryError and
 * Empty. toRefreshing marks the load-more entry as loading and keeps what is shown. mergeList
 * appends an arriving page to the items already held. withError turns a failure into LoadMoreError
 * when items are kept, or RetryError when none were loaded. Every function builds a new state from
 * its arguments and holds nothing between calls; mergeList and withError both accept the Loading
 * state that toRefreshing returns.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PaymentHistoryItem
import app.payment.model.PaymentHistoryState

object PaymentHistorySearchResultListMapper {

    fun mergeList(
        prevList: PaymentHistoryState,
        newList: PaymentHistoryState.Success,
    ): PaymentHistoryState {
        // An empty incoming page yields Empty only when nothing was loaded earlier; otherwise the
        // items already shown are kept.
        if (newList.paymentHistoryItemCount == 0 && prevList.paymentHistoryItemCount == 0) {
            return PaymentHistoryState.Empty
        }

        // Counts are summed. For example, 20 items already held plus a page of 10 gives 30.
        val paymentHistoryItemCount = prevList.paymentHistoryItemCount + newList.paymentHistoryItemCount
        val items: List<PaymentHistoryItem> = when (prevList) {
            is PaymentHistoryState.Success,
            is PaymentHistoryState.LoadMoreError,
            is PaymentHistoryState.Loading,
            -> {
                // The old load-more entry is removed before appending, so the only load-more entry
                // left is the one the new page brings, which stays at the end.
                prevList.items
                    .filter { it !is PaymentHistoryItem.HistoryLoadMore }
                    .plus(newList.items)
            }
            else -> {
                // Any other previous state, such as Empty or RetryError, has its items replaced by
                // the new page.
                newList.items
            }
        }
        // hasNext and nextPageKey always come from the newest page, so paging continues from it.
        return PaymentHistoryState.Success(
            paymentHistoryItemCount,
            items,
            newList.hasNext,
            newList.nextPageKey,
        )
    }

    /**
     * Decides the error state from the current state: states that hold items keep them as
     * LoadMoreError, and the rest become RetryError with the throwable.
     */
    fun withError(
        from: PaymentHistoryState,
        throwable: Throwable,
    ): PaymentHistoryState {
        return when (from) {
            is PaymentHistoryState.Success -> {
                // isLoading on load-more entries is reset to false; all other items are kept as
                // they are.
                val items: List<PaymentHistoryItem> = from.items.map {
                    if (it is PaymentHistoryItem.HistoryLoadMore) {
                        it.copy(isLoading = false)
                    } else {
                        it
                    }
                }
                PaymentHistoryState.LoadMoreError(
                    from.paymentHistoryItemCount,
                    items,
                    from.hasNext,
                    from.nextPageKey,
                )
            }
            is PaymentHistoryState.LoadMoreError -> {
                // Already in LoadMoreError, the state is rebuilt with the same values, so a
                // repeated failure leaves the list unchanged.
                PaymentHistoryState.LoadMoreError(
                    from.paymentHistoryItemCount,
                    from.items,
                    from.hasNext,
                    from.nextPageKey,
                )
            }
            is PaymentHistoryState.Loading -> {
                // A Loading state with no items means nothing was loaded yet, so a full RetryError
                // replaces it. Otherwise the held items survive as LoadMoreError.
                if (from.paymentHistoryItemCount == 0) {
                    PaymentHistoryState.RetryError(
                        throwable = throwable,
                    )
                } else {
                    val items: List<PaymentHistoryItem> = from.items.map {
                        if (it is PaymentHistoryItem.HistoryLoadMore) {
                            it.copy(isLoading = false)
                        } else {
                            it
                        }
                    }
                    PaymentHistoryState.LoadMoreError(
                        from.paymentHistoryItemCount,
                        items,
                        from.hasNext,
                        from.nextPageKey,
                    )
                }
            }
            else -> {
                // Any other state, such as Empty or RetryError, becomes RetryError carrying the
                // new throwable.
                PaymentHistoryState.RetryError(
                    throwable = throwable,
                )
            }
        }
    }

    /**
     * Success and LoadMoreError keep their count, items, hasNext and page key, with isLoading set
     * to true on load-more entries.
     */
    fun toRefreshing(from: PaymentHistoryState): PaymentHistoryState.Loading {
        return when (from) {
            is PaymentHistoryState.Success -> {
                PaymentHistoryState.Loading(
                    from.paymentHistoryItemCount,
                    from.items.map {
                        if (it is PaymentHistoryItem.HistoryLoadMore) {
                            it.copy(isLoading = true)
                        } else {
                            it
                        }
                    },
                    from.hasNext,
                    from.nextPageKey,
                )
            }
            is PaymentHistoryState.LoadMoreError -> {
                PaymentHistoryState.Loading(
                    from.paymentHistoryItemCount,
                    from.items.map {
                        if (it is PaymentHistoryItem.HistoryLoadMore) {
                            it.copy(isLoading = true)
                        } else {
                            it
                        }
                    },
                    from.hasNext,
                    from.nextPageKey,
                )
            }
            else -> {
                // Any other state starts over with count 0, no items, hasNext false and an empty
                // page key.
                PaymentHistoryState.Loading(
                    0,
                    emptyList(),
                    false,
                    "",
                )
            }
        }
    }
}
