package com.pririnor.payapp.common.app.widget.appwidget.flex

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Card list of the flex widget: the cards a subclass holds, then one tail card whose buttons
 * [tailCardItem] gives (the first always, the second and third when their text is set).
 */
abstract class FlexWidgetCardAdapter<VH : RecyclerView.ViewHolder>(
    private val tailCardItem: FlexWidgetTailCardItem,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getCardCount(): Int

    abstract fun getItemType(position: Int): Int

    abstract fun onBindViewHolder2(holder: VH, position: Int): VH

    abstract fun createCardViewHolder(parent: ViewGroup, viewType: Int): VH

    override fun getItemCount(): Int = getCardCount() + 1

    override fun getItemViewType(position: Int): Int =
        if (position < getCardCount()) getItemType(position) else VIEW_TYPE_TAIL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != VIEW_TYPE_TAIL) return createCardViewHolder(parent, viewType)
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return TailViewHolder(layout)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TailViewHolder) holder.bind(tailCardItem) else onBindViewHolder2(holder as VH, position)
    }

    private class TailViewHolder(private val layout: LinearLayout) : RecyclerView.ViewHolder(layout) {
        fun bind(item: FlexWidgetTailCardItem) {
            layout.removeAllViews()
            addButton(item.firstButtonIcon, item.firstButtonText, item.onClickFirstButton)
            if (item.secondButtonText != 0) addButton(item.secondButtonIcon, item.secondButtonText, item.onClickSecondButton)
            if (item.thirdButtonText != 0) addButton(item.thirdButtonIcon, item.thirdButtonText, item.onClickThirdButton)
        }

        private fun addButton(icon: Int, text: Int, onClick: () -> Unit) {
            layout.addView(TextView(layout.context).apply {
                setText(text)
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
                setOnClickListener { onClick() }
            })
        }
    }

    private companion object {
        const val VIEW_TYPE_TAIL = Int.MIN_VALUE
    }
}
