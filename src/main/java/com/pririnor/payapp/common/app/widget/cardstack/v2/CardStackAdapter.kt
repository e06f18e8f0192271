/*
 * Adapter base for a card stack that reports four positions whenever it has any items. Null
 * entries map to a reserved dummy type, whose placeholder card it inflates but never binds.
 * Subclasses supply item types, holders and binding for the real cards.
 */
package com.pririnor.payapp.common.app.widget.cardstack.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.CardItemBinding
import res.R

abstract class CardStackAdapter<ST, T: RecyclerView.ViewHolder>(
        private val items: List<ST>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val dummyViewType = Int.MIN_VALUE
    }

    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = CardItemBinding.bind(itemView)
    }

    /**
     * 리턴 값이 Int.MIN_VALUE(-2147483648) na는 예약어 오류 발생
     */
    open fun getItemType(item: ST, position: Int): Int {
        // By default every real item gets RecyclerView's default view type.
        return super.getItemViewType(position)
    }

    final override fun getItemCount(): Int {
        return if (items.isEmpty()) {
            0
        } else {
            4
        }
    }
    final override fun getItemViewType(position: Int): Int {
        // A null entry becomes a dummy card. Otherwise the subclass type is used, and it may not
        // equal the reserved value.
        items[position] ?: return dummyViewType

        val type = getItemType(items[position], position)
        if (type == dummyViewType) throw IllegalArgumentException("item type Int.MIN_VALUE(-2147483648) is reserved for DUMMY card.")
        return type
    }

    open fun bindPayloads(holder: T, position: Int, payloads: List<Any>) {
        // nothing
    }

    abstract fun bindCard(holder: T, position: Int)
    abstract fun createCardHolder(parent: ViewGroup, viewType: Int): T

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is CardViewHolder) {
            // Dummy holders are skipped, and any other holder is cast to T without a check, so
            // createCardHolder must return T.
            bindCard(holder as T, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == dummyViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.dummy_card, parent, false)
            CardViewHolder(view)
        } else {
            createCardHolder(parent, viewType)
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payloads the base adapter falls back to the full bind, which reaches
            // bindCard.
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        if (holder !is CardViewHolder) {
            bindPayloads(holder as T, position, payloads)
        }
    }
}
