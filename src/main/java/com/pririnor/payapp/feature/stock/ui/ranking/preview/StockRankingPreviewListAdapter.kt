/*
 * Shows a ranked stock list as a RecyclerView that repeats without end, binding each row's name,
 * rank and either a fluctuation ratio or dividend text. The list given to the constructor is kept
 * for the adapter's life and is never replaced. updateContents and updateRealtimePrice change the
 * stock objects inside it in place, then refresh every row on the main dispatcher, so both must be
 * called from a coroutine. Rows wrap around the stored items by taking the adapter position modulo
 * the item count, and a tap passes the bound item to onItemClick.
 */
package com.pririnor.payapp.feature.stock.ui.ranking.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.stock.core.domain.entity.RankPriceType
import com.pririnor.payapp.feature.stock.core.domain.entity.RankStockUpdate
import com.pririnor.payapp.feature.stock.ui.common.NationType
import com.pririnor.payapp.feature.stock.ui.realtime.RankItemRealtime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listbinding.LoadingAdapter
import logging.Logger
import pricecolor.toIndex
import androidx.viewbinding.ViewBindings

class StockRankingPreviewListAdapter(
    val nationType: NationType,
    rankItems: ArrayList<RankItemRealtime>,
    val onItemClick: (RankItemRealtime) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same ArrayList the caller passed, exposed as a read-only List; nothing here adds or
     * removes items, so its size stays fixed.
     */
    val rankItems: List<RankItemRealtime> = rankItems

    /**
     * Read only while binding STOCK rows; changing it affects rows at their next bind, and nothing
     * here triggers a refresh.
     */
    var isPriceVisible = true

    /**
     * Copies name, item code, price info and end URL from each entry into the stored item at the
     * same index, so entries are matched by position, not by item code.
     */
    suspend fun updateContents(list: List<RankItemRealtime>) {
        val isSizeChanged = list.size != rankItems.size
        Logger.instance.log("StockRankingPreviewListAdapter.updateContents: isSizeChanged=$isSizeChanged")
        // A list of a different length is ignored entirely, with no copy and no refresh, which
        // also keeps rankItems[index] inside bounds.
        if (isSizeChanged) return

        list.forEachIndexed { index, rankItemRealtime ->
            val rankItem = rankItems[index]
            rankItem.stock.apply {
                name = rankItemRealtime.stock.name
                itemCode = rankItemRealtime.stock.itemCode
                priceInfo = rankItemRealtime.stock.priceInfo
                endUrl = rankItemRealtime.stock.endUrl
            }
        }

        // notifyDataSetChanged must run on the main thread, while callers may be on a background
        // dispatcher.
        withContext(Dispatchers.Main) {
            notifyDataSetChanged()
        }
    }

    /**
     * Each update is checked against every stored item, so the cost is updates times items. A
     * match on item code with a different price gets the new price and needPriceUpdate set, and an
     * equal price is left untouched.
     */
    suspend fun updateRealtimePrice(list: List<RankStockUpdate>) {
        // An empty list returns before the main-thread switch, so no refresh is issued.
        if (list.isEmpty()) return

        list.forEach { update ->
            rankItems.forEachIndexed { index, item ->
                if (update.itemCode == item.stock.itemCode && update.priceInfo != item.stock.priceInfo) {
                    rankItems[index].stock.let {
                        it.priceInfo = update.priceInfo
                        it.needPriceUpdate = true
                    }
                }
            }
        }

        // The refresh runs even when no stored item matched any update.
        withContext(Dispatchers.Main) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // Once there is at least one item, Int.MAX_VALUE makes the list practically endless. An
        // empty list gives zero rows, so the modulo in onBindViewHolder never divides by zero.
        return if (rankItems.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.stock_ranking_preview_list_item, parent, false)
        // 찾지 못한 뷰의 ID 를 예외 메시지에 사용
        var missingId = R.id.nameTextView
        val nameTextView = ViewBindings.findChildViewById(itemView, R.id.nameTextView) as TextView?
        if (nameTextView != null) {
            missingId = R.id.numberTextView
            val numberTextView = ViewBindings.findChildViewById(itemView, R.id.numberTextView) as TextView?
            if (numberTextView != null) {
                missingId = R.id.upDownTextView
                val upDownTextView = ViewBindings.findChildViewById(itemView, R.id.upDownTextView) as TextView?
                if (upDownTextView != null) {
                    val binding = LoadingAdapter(itemView as LinearLayoutCompat, nameTextView, numberTextView, upDownTextView)
                    return PreviewViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This adapter only creates PreviewViewHolder, so the cast holds for its own holders.
        holder as PreviewViewHolder

        // Maps the virtual position to a stored item: with 10 items, position 23 binds item 3.
        val safePosition = position % rankItems.size
        val realtime = rankItems[safePosition]
        val stock = realtime.stock

        holder.binding.apply {
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            root.setOnClickListener { onItemClick(realtime) }
            nameTextView.text = stock.name
            numberTextView.text = realtime.ranking.toString()

            when (stock.priceType) {
                RankPriceType.STOCK -> {
                    stock.priceInfo?.let { priceInfo ->
                        upDownTextView.visibility = if (isPriceVisible) View.VISIBLE else View.GONE
                        upDownTextView.text = priceInfo.displayFluctuationsRatio + "%"
                        upDownTextView.setTextColor(
                            ContextCompat.getColor(root.context, priceInfo.priceMovement.toIndex())
                        )
                    } ?: let {
                        Logger.instance.log("StockRankingPreviewListAdatper.onBindPriceInfo: priceInfo is null!")
                        upDownTextView.text = ""
                    }
                }

                RankPriceType.DIVIDEND -> {
                    // Dividend rows keep this view hidden, though its text is still set to the
                    // dividend label and amount.
                    upDownTextView.visibility = View.GONE
                    stock.dividendInfo?.let { dividendInfo ->
                        upDownTextView.text = "${root.resources.getString(R.string.stock_dividend)} ${dividendInfo.amount}"
                    } ?: let {
                        upDownTextView.text = ""
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Holds the row view group and its three text views; binding.root is the view RecyclerView
     * recycles.
     */
    class PreviewViewHolder(val binding: LoadingAdapter) : RecyclerView.ViewHolder(binding.root)
}
