/*
 * Drives the payment history RecyclerView: getItemViewType maps each PaymentHistoryItem to a view
 * type, onCreateViewHolder builds the matching holder, and onBindViewHolder casts that holder back
 * and hands it the item. Shopping, Rental and Subscription items share one holder type and differ
 * only in which bind method is called. List updates go through ListAdapter with
 * PaymentHistoryDiffCallback, and attach and detach events are passed on to the holders' hooks.
 * The lifecycle reaches only the shopping and bundled-footer holders, while the module timer
 * reaches only the point and cash flow holders.
 */
package com.pririnor.payapp.feature.pay.ui.history.list

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.payment.model.PaymentHistoryItem
import com.pririnor.payapp.feature.pay.ui.history.list.cash.PaymentCashFlowModuleViewHolder
import com.pririnor.payapp.feature.pay.ui.history.list.point.PaymentPointFlowModuleViewHolder
import contextualads.PaymentContextualAdsViewHolder
import personalizedads.PaymentPersonalizedAdsViewHolder
import suggestion.PaymentSuggestionViewHolder
import payment.ads.PaymentCommonAdsViewHolder

internal class PaymentHistoryAdapter(
    private val listener: PaymentHistoryListener,
    private val lifecycle: Lifecycle,
    private val paymentModuleTimer: PaymentModuleTimer,
) : ListAdapter<PaymentHistoryItem, PaymentHistoryViewHolder>(PaymentHistoryDiffCallback) {

    /**
     * Each branch uses a safe cast, so a holder that does not match the item's type is left
     * unbound instead of throwing. This stays correct only while getItemViewType and
     * onCreateViewHolder agree on each pairing.
     */
    override fun onBindViewHolder(holder: PaymentHistoryViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is PaymentHistoryItem.Shopping -> (holder as? PaymentShoppingHistoryViewHolder)?.bindShopping(item)
            is PaymentHistoryItem.Rental -> (holder as? PaymentShoppingHistoryViewHolder)?.bindRental(item)
            is PaymentHistoryItem.Subscription -> (holder as? PaymentShoppingHistoryViewHolder)?.bindSubscription(item)
            is PaymentHistoryItem.PointFlowModule -> (holder as? PaymentPointFlowModuleViewHolder)?.bind(item)
            is PaymentHistoryItem.CashFlowModule -> (holder as? PaymentCashFlowModuleViewHolder)?.bind(item)
            is PaymentHistoryItem.PersonalizedAdsModule -> (holder as? PaymentPersonalizedAdsViewHolder)?.bind(item)
            is PaymentHistoryItem.ContextualAdsModule -> (holder as? PaymentContextualAdsViewHolder)?.bind(item)
            is PaymentHistoryItem.SuggestionModule -> (holder as? PaymentSuggestionViewHolder)?.bind(item)
            is PaymentHistoryItem.CommonAdsModule -> (holder as? PaymentCommonAdsViewHolder)?.bind(item)
            is PaymentHistoryItem.HistoryLoadMore -> (holder as? PaymentHistoryLoadMoreViewHolder)?.bind(item)
            is PaymentHistoryItem.BundledChildFooter-> (holder as? PaymentHistoryBundledChildFooterViewHolder)?.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentHistoryViewHolder {
        // Any viewType not listed here throws, so a new constant returned by getItemViewType needs
        // a branch here too.
        return when (viewType) {
            VIEW_TYPE_SHOPPING_HISTORY -> {
                PaymentShoppingHistoryViewHolder.create(parent, lifecycle, listener)
            }
            VIEW_TYPE_POINT_FLOW -> {
                PaymentPointFlowModuleViewHolder.create(parent, paymentModuleTimer, listener)
            }
            VIEW_TYPE_CASH_FLOW -> {
                PaymentCashFlowModuleViewHolder.createViewHolder(parent, paymentModuleTimer, listener)
            }
            VIEW_TYPE_MODULE_THREE -> {
                PaymentPersonalizedAdsViewHolder.create(parent, listener)
            }
            VIEW_TYPE_MODULE_FOUR -> {
                PaymentContextualAdsViewHolder.create(parent, listener)
            }
            VIEW_TYPE_MODULE_FIVE -> {
                PaymentSuggestionViewHolder.create(parent, listener)
            }
            VIEW_TYPE_LOAD_MORE -> {
                PaymentHistoryLoadMoreViewHolder.create(parent, listener)
            }
            VIEW_TYPE_MODULE_SEVEN -> {
                PaymentHistoryBundledChildFooterViewHolder.create(parent, lifecycle, listener)
            }
            VIEW_TYPE_MODULE_EIGHT -> {
                PaymentCommonAdsViewHolder.create(parent, listener)
            }
            else -> {
                throw IllegalArgumentException("Unsupported viewType")
            }
        }
    }

    /**
     * Rows are matched by id first. Only matched pairs are then compared with isSameItem, and a
     * false result rebinds the row in place instead of animating a remove and an insert.
     */
    object PaymentHistoryDiffCallback : DiffUtil.ItemCallback<PaymentHistoryItem>() {
        override fun areItemsTheSame(
            oldItem: PaymentHistoryItem,
            newItem: PaymentHistoryItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PaymentHistoryItem,
            newItem: PaymentHistoryItem
        ): Boolean {
            return oldItem.isSameItem(newItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when lists every item subtype with no else branch, so a new PaymentHistoryItem
        // subtype will not compile until it is mapped here. Shopping, Subscription and Rental all
        // return VIEW_TYPE_SHOPPING_HISTORY, so their holders can be recycled for one another.
        return when (currentList[position]) {
            is PaymentHistoryItem.Shopping,
            is PaymentHistoryItem.Subscription,
            is PaymentHistoryItem.Rental-> {
                VIEW_TYPE_SHOPPING_HISTORY
            }
            is PaymentHistoryItem.PointFlowModule -> {
                VIEW_TYPE_POINT_FLOW
            }
            is PaymentHistoryItem.CashFlowModule -> {
                VIEW_TYPE_CASH_FLOW
            }
            is PaymentHistoryItem.PersonalizedAdsModule -> {
                VIEW_TYPE_MODULE_THREE
            }
            is PaymentHistoryItem.ContextualAdsModule -> {
                VIEW_TYPE_MODULE_FOUR
            }
            is PaymentHistoryItem.SuggestionModule -> {
                VIEW_TYPE_MODULE_FIVE
            }
            is PaymentHistoryItem.CommonAdsModule -> {
                VIEW_TYPE_MODULE_EIGHT
            }
            is PaymentHistoryItem.HistoryLoadMore -> {
                VIEW_TYPE_LOAD_MORE
            }
            is PaymentHistoryItem.BundledChildFooter -> {
                VIEW_TYPE_MODULE_SEVEN
            }
        }
    }

    /**
     * Passing attach and detach on lets each holder override onAttached and onDetached to act only
     * while its view is on screen; the base versions do nothing.
     */
    override fun onViewAttachedToWindow(holder: PaymentHistoryViewHolder) {
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: PaymentHistoryViewHolder) {
        holder.onDetached()
    }

    /**
     * The values must stay distinct because RecyclerView pools holders by view type.
     * VIEW_TYPE_MODULE_SEVEN is used for BundledChildFooter and VIEW_TYPE_MODULE_EIGHT for
     * CommonAdsModule.
     */
    companion object {
        const val VIEW_TYPE_SHOPPING_HISTORY = 0
        const val VIEW_TYPE_POINT_FLOW = 1
        const val VIEW_TYPE_CASH_FLOW = 2
        const val VIEW_TYPE_MODULE_THREE = 3
        const val VIEW_TYPE_MODULE_FOUR = 4
        const val VIEW_TYPE_MODULE_FIVE = 5
        const val VIEW_TYPE_LOAD_MORE = 6
        const val VIEW_TYPE_MODULE_SEVEN = 7
        const val VIEW_TYPE_MODULE_EIGHT = 8
    }
}
