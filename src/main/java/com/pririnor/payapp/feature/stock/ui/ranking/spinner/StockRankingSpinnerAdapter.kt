/*
 * Binds each sub-category title into a platform simple_list_item_1 row. Only the row at the
 * selectedPosition given to the constructor is marked selected. Because that selection is fixed at
 * construction, showing a different selection needs a new adapter. A click only reports the
 * position to onItemClick.
 */
package com.pririnor.payapp.feature.stock.ui.ranking.spinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.feature.stock.core.domain.entity.RankSubCategory

/**
 * The sub-categories of a ranking category, one row each; the row at [selectedPosition] is shown
 * selected and a click hands the row's position to [onItemClick].
 */
class StockRankingSpinnerAdapter(
    private val items: List<RankSubCategory>,
    private val selectedPosition: Int,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<StockRankingSpinnerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * text1 is the ID of the TextView inside android.R.layout.simple_list_item_1.
         */
        val titleView: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.titleView.text = items[position].title
        holder.itemView.isSelected = position == selectedPosition
        // The position is read at click time, not at bind time, so it follows later moves of the
        // row. For a row being removed it can be RecyclerView.NO_POSITION (-1), and it is passed
        // on as is.
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
