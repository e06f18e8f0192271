package com.pririnor.payapp.feature.stock.ui.ranking

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.feature.stock.ui.realtime.RankCategoryRealtime

/**
 * The ranking header: one tab per category (its tab label); the selected tab is shown selected.
 * A click selects the tab and tells [onTabChangedListener] (isClick true).
 */
class StockRankingHeaderListAdapter(
    private val items: List<RankCategoryRealtime>,
    private val onTabChangedListener: (StockRankingHeaderListAdapter, Int, RankCategoryRealtime, Boolean) -> Unit,
) : RecyclerView.Adapter<StockRankingHeaderListAdapter.TabHolder>() {

    class TabHolder(val labelView: TextView) : RecyclerView.ViewHolder(labelView)

    var selectedPosition: Int = 0
        private set

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder = TabHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val item = items[position]
        holder.labelView.text = item.raw.tabLabel
        holder.labelView.isSelected = position == selectedPosition
        holder.labelView.setOnClickListener {
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            select(clicked)
            onTabChangedListener(this, clicked, items[clicked], true)
        }
    }

    /** Shows the tab at [position] selected. */
    fun select(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }
}
