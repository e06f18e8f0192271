/*
 * Shows the footer row of a bundled group as a two-button bar and turns taps into listener calls
 * for the bundle's representative id. The click listeners are installed once in init and read
 * boundItem, so a tap acts only on whatever bind stored last. bind also decides whether the right
 * button is shown and passes it the lifecycle and the loading state on every call. Instances come
 * from create.
 */
package com.pririnor.payapp.feature.pay.ui.history.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.pay.binding.TwoButtonBarBinding
import com.pririnor.payapp.common.support.SyncState
import app.payment.model.PaymentHistoryItem

class PaymentHistoryBundledChildFooterViewHolder(
    private val binding: TwoButtonBarBinding,
    private val lifecycle: Lifecycle,
    private val listener: PaymentHistoryListener,
) : PaymentHistoryViewHolder(binding.root) {

    /**
     * Null until the first bind, so taps before then are ignored. Because holders are recycled,
     * bind overwrites it and the listeners pick up the new item.
     */
    private var boundItem: PaymentHistoryItem.BundledChildFooter? = null

    init {
        binding.leftButton.setOnClickListener {
            boundItem?.let { item ->
                listener.onScrollToItem(item.representativeId)
                // Sent after the scroll request for the same representative id.
                listener.onDetailRequested(item.representativeId)
            }
        }
        binding.rightButton.setOnClickListener {
            // Nothing is requested when nextPageKey is null, even if hasNextPage made the button
            // visible.
            boundItem?.let { item ->
                item.nextPageKey?.let { nextPageKey ->
                    listener.onNextPageRequested(item.representativeId, nextPageKey)
                }
            }
        }
    }

    fun bind(item: PaymentHistoryItem.BundledChildFooter) {
        boundItem = item
        binding.rightButton.run {
            // The label selects the holder's constructor lifecycle, because inside run the
            // receiver is the button.
            bindLifecycle(this@PaymentHistoryBundledChildFooterViewHolder.lifecycle)
            // GONE also removes the button's layout space, not just its drawing.
            visibility = if (item.hasNextPage) View.VISIBLE else View.GONE
            // Only SyncState.InProgress sets loading; every other state clears it on rebind.
            setLoading(item.uiSyncState == SyncState.InProgress)
        }
    }

    override fun isSelectable(): Boolean = false

    companion object {
        fun create(
            parent: ViewGroup,
            lifecycle: Lifecycle,
            listener: PaymentHistoryListener,
        ): PaymentHistoryBundledChildFooterViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = TwoButtonBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PaymentHistoryBundledChildFooterViewHolder(
                binding = binding,
                lifecycle = lifecycle,
                listener = listener,
            )
        }
    }
}
