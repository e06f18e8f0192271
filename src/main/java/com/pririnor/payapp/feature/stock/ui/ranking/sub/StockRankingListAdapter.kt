/*
 * Shows a ranking as rows, each row one Chunk whose stocks are drawn as text lines into a reused
 * vertical LinearLayout. The ListAdapter diff matches chunks by the item codes of their stocks,
 * then compares them by full equality. When the adapter was built with a Retry listener and its
 * list is empty, the item count and view type both switch to a single retry row.
 */
package com.pririnor.payapp.feature.stock.ui.ranking.sub

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.stock.ui.realtime.RankItemRealtime

/**
 * A ranking as pages of [Chunk]s (five ranked stocks each). Built with a [Listener.Retry] and no
 * chunks it shows one retry row instead, whose click calls the listener.
 */
class StockRankingListAdapter(
    private val listener: Listener? = null,
) : ListAdapter<StockRankingListAdapter.Chunk, RecyclerView.ViewHolder>(DIFF) {

    /** The ranking the chunks belong to. */
    var rankKey: String? = null

    /** Every ranked stock, before chunking. */
    var items: List<RankItemRealtime> = emptyList()

    data class Chunk(val items: List<RankItemRealtime>)

    sealed class Listener {
        class Retry(val onRetry: () -> Unit) : Listener()
    }

    private class RowHolder(val container: LinearLayout) : RecyclerView.ViewHolder(container)

    /**
     * With no listener, or with chunks present, the normal list is shown. An empty list without a
     * listener shows nothing.
     */
    private fun showsRetry(): Boolean = listener is Listener.Retry && currentList.isEmpty()

    override fun getItemCount(): Int = if (showsRetry()) 1 else super.getItemCount()

    override fun getItemViewType(position: Int): Int = if (showsRetry()) VIEW_TYPE_RETRY else VIEW_TYPE_CHUNK

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val container = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return RowHolder(container)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val container = (holder as RowHolder).container
        // Holders are reused across both view types, so the old stock lines are removed before new
        // ones are added.
        container.removeAllViews()
        if (getItemViewType(position) == VIEW_TYPE_RETRY) {
            container.addView(TextView(container.context).apply { setText(R.string.error_retry) })
            container.setOnClickListener { (listener as Listener.Retry).onRetry() }
            return
        }
        // This clears a retry click left behind on a recycled container.
        container.setOnClickListener(null)
        getItem(position).items.forEach { rankItem ->
            val stock = rankItem.stock
            // A stock without price info shows only its rank and name. For example, ranking 3,
            // name X, close price text 1,200 and ratio 1.5 read "3. X 1,200 1.5%".
            val price = stock.priceInfo?.let { " " + it.displayClosePrice + " " + it.displayFluctuationsRatio + "%" } ?: ""
            container.addView(TextView(container.context).apply { text = "${rankItem.ranking}. ${stock.name}$price" })
        }
    }

    companion object {
        private const val VIEW_TYPE_CHUNK = 0
        private const val VIEW_TYPE_RETRY = 1

        private val DIFF = object : DiffUtil.ItemCallback<Chunk>() {
            // Two chunks are the same item when they hold the same item codes in the same order. A
            // chunk whose prices changed is therefore updated in place rather than replaced.
            override fun areItemsTheSame(oldItem: Chunk, newItem: Chunk): Boolean =
                oldItem.items.map { it.stock.itemCode } == newItem.items.map { it.stock.itemCode }

            // Data class equality compares the item lists, and each RankItemRealtime is compared
            // with equals.
            override fun areContentsTheSame(oldItem: Chunk, newItem: Chunk): Boolean = oldItem == newItem
        }
    }
}
