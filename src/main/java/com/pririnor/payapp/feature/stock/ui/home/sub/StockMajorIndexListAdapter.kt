/*
 * Shows a fixed list of market indices in the platform's two-line list item: the name on the first
 * line, and the price with its change ratio on the second, coloured by the price movement. The
 * list is passed in once. updatePrices writes new price info into the matching items in place and
 * redraws only their rows.
 */
package com.pririnor.payapp.feature.stock.ui.home.sub

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.feature.stock.core.domain.entity.RankStockUpdate
import com.pririnor.payapp.feature.stock.ui.realtime.StockIndexRealtime
import pricecolor.toIndex

/**
 * The major indices, one row each (name; price and change ratio in the movement's colour); a
 * click hands the row's index to [onItemClick].
 */
class StockMajorIndexListAdapter(
    private val items: List<StockIndexRealtime>,
    private val onItemClick: (StockIndexRealtime) -> Unit,
) : RecyclerView.Adapter<StockMajorIndexListAdapter.ViewHolder>() {

    /**
     * Uses the two text views of android.R.layout.simple_list_item_2, so these IDs must match that
     * layout.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(android.R.id.text1)
        val priceView: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val priceInfo = item.priceInfo
        holder.nameView.text = item.name
        // The display strings are joined as they are and the percent sign is added here; for
        // example, "2,650.12" and "+0.85" give "2,650.12 +0.85%".
        holder.priceView.text = priceInfo.displayClosePrice + " " + priceInfo.displayFluctuationsRatio + "%"
        // The value from toIndex is used as a colour resource ID for ContextCompat.getColor.
        holder.priceView.setTextColor(ContextCompat.getColor(holder.itemView.context, priceInfo.priceMovement.toIndex()))
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size

    /** Puts each update's price on the index of the same item code and redraws that row. */
    fun updatePrices(updates: List<RankStockUpdate>) {
        // Each update searches the list by item code; codes that are not in the list are skipped,
        // and an item matched by several updates ends up with the last one's price.
        updates.forEach { update ->
            val position = items.indexOfFirst { it.itemCode == update.itemCode }
            if (position >= 0) {
                items[position].priceInfo = update.priceInfo
                notifyItemChanged(position)
            }
        }
    }
}
