/*
 * Shows a load-more row that either plays a loading animation or shows content the user taps to
 * load the next page, reporting the bound item's id to the listener.
 */
package com.pririnor.payapp.feature.pay.ui.history.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.pay.binding.EmptyStateBinding
import app.payment.model.PaymentHistoryItem

internal class PaymentHistoryLoadMoreViewHolder(
    private val binding: EmptyStateBinding,
    private val listener: PaymentHistoryListener,
): PaymentHistoryViewHolder(binding.root) {

    /**
     * Kept from the last bind so that the click listener, set once in init, reports the item bound
     * now; before the first bind a tap does nothing.
     */
    private var loadMoreItem: PaymentHistoryItem.HistoryLoadMore? = null

    fun bind(item: PaymentHistoryItem.HistoryLoadMore) {
        loadMoreItem = item
        // While loading, the content is INVISIBLE rather than GONE, so the row keeps its height
        // while the animation shows.
        binding.animationView.visibility = if (item.isLoading) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (item.isLoading) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: PaymentHistoryListener,
        ): PaymentHistoryLoadMoreViewHolder {
            return PaymentHistoryLoadMoreViewHolder(
                EmptyStateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )
        }
    }

    init {
        binding.contentLayout.setOnClickListener { view ->
            loadMoreItem?.let { item -> listener.onNextPageKeyLoaded(item.id) }
        }
    }
}
