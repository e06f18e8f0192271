package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.feature.stock.ui.widget.recycler.VisiblePositionChangeListener

/**
 * Scrolls the category list so the card at [position] is at the top, then lets [listener] see the
 * list's new first visible position.
 */
class DelayedPositionScroller(
    private val listener: VisiblePositionChangeListener,
    private val position: Int,
    private val recyclerView: RecyclerView,
) : Runnable {
    override fun run() {
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            ?: recyclerView.scrollToPosition(position)
        recyclerView.post { listener.onScrolled(recyclerView, 0, 0) }
    }
}
