/*
 * Feeds an endlessly repeating list of PaymentMarker items. Every raw position is reduced modulo
 * the current size before a view type or item is chosen, so the same items cycle over and over.
 * Point flow items get PaymentPointViewHolder and cash flow items get
 * PaymentCashFlowModuleInnerViewHolder.
 */
package com.pririnor.payapp.feature.pay.ui.history.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.payment.model.PaymentCashFlowModuleItem
import app.payment.model.PaymentMarker
import app.payment.model.PaymentPointFlowModuleItem
import com.pririnor.payapp.feature.pay.ui.history.list.cash.PaymentCashFlowModuleInnerViewHolder
import com.pririnor.payapp.feature.pay.ui.history.list.point.PaymentPointViewHolder

internal class PaymentHistoryModuleInnerListAdapter(
    private val listener: PaymentHistoryListener,
) : ListAdapter<PaymentMarker, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // Endless list: positions wrap around the current items
    override fun getItemCount(): Int {
        return if (currentList.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 items, position 7 maps to 7 % 3 = 1, the second item. getItemCount
        // returns 0 for an empty list, so this division by the size is never reached in that case.
        val realPosition = position % currentList.size
        return when (currentList[realPosition]) {
            is PaymentPointFlowModuleItem -> VIEW_TYPE_ITEM
            is PaymentCashFlowModuleItem -> VIEW_TYPE_INNER_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val realPosition = position % currentList.size
        val item = getItem(realPosition)
        // A holder whose type does not match the item is skipped by the safe casts instead of
        // failing.
        if (holder is PaymentPointViewHolder) {
            (item as? PaymentPointFlowModuleItem)?.let { item ->
                holder.bind(item)
            }
        } else {
            if (holder is PaymentCashFlowModuleInnerViewHolder) {
                (item as? PaymentCashFlowModuleItem)?.let { item ->
                    holder.bind(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                PaymentPointViewHolder.create(parent, listener)
            }

            VIEW_TYPE_INNER_ITEM -> {
                PaymentCashFlowModuleInnerViewHolder.create(parent, listener)
            }

            else -> throw IllegalArgumentException("Unsupported module inner viewType")
        }
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_INNER_ITEM = 2
        /**
         * Two items count as the same whenever both are point flow items or both are cash flow
         * items, whatever their data. Changes are then detected by areContentsTheSame, which uses
         * equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentMarker>() {
            override fun areItemsTheSame(
                oldItem: PaymentMarker,
                newItem: PaymentMarker
            ): Boolean {
                return oldItem is PaymentPointFlowModuleItem
                    && newItem is PaymentPointFlowModuleItem
                    || oldItem is PaymentCashFlowModuleItem
                    && newItem is PaymentCashFlowModuleItem

            }

            override fun areContentsTheSame(
                oldItem: PaymentMarker,
                newItem: PaymentMarker
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
