package com.pririnor.payapp.feature.stock.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.feature.stock.core.domain.entity.RankStockUpdate
import com.pririnor.payapp.feature.stock.ui.realtime.StockItemRealtime
import pricecolor.toIndex

/**
 * The stocks of a stock home list (recent stocks, a group's stocks), one row each: name; price
 * and change ratio in the movement's colour. A click hands the row's stock to [onItemClick].
 */
class StockHomeListAdapter(
    private val context: Context,
    private val onItemClick: ((StockItemRealtime) -> Unit)? = null,
) : ListAdapter<StockItemRealtime, StockHomeListAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(android.R.id.text1)
        val priceView: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.nameView.text = item.name
        val priceInfo = item.newPriceInfo ?: item.priceInfo
        holder.priceView.text = priceInfo?.let { it.displayClosePrice + " " + it.displayFluctuationsRatio + "%" } ?: ""
        priceInfo?.let { holder.priceView.setTextColor(ContextCompat.getColor(context, it.priceMovement.toIndex())) }
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    /** Draws every row again, e.g. after the amount visibility changed. */
    fun refresh() {
        notifyItemRangeChanged(0, itemCount)
    }

    fun onAmountVisibilityChanged() {
        refresh()
    }

    /** Puts each update's price on the stock of the same item code and redraws that row. */
    fun updateRealtimePrices(updates: List<RankStockUpdate>) {
        updates.forEach { update ->
            val position = currentList.indexOfFirst { it.itemCode == update.itemCode }
            if (position >= 0) {
                currentList[position].newPriceInfo = update.priceInfo
                currentList[position].needPriceUpdate = true
                notifyItemChanged(position)
            }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<StockItemRealtime>() {
            override fun areItemsTheSame(oldItem: StockItemRealtime, newItem: StockItemRealtime): Boolean =
                oldItem.itemCode == newItem.itemCode

            override fun areContentsTheSame(oldItem: StockItemRealtime, newItem: StockItemRealtime): Boolean =
                oldItem == newItem
        }
    }
}
