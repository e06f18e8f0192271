/*
 * Turns scroll callbacks into position changes: each scroll step reads the first visible position
 * and forwards it only when it differs from the last one sent.
 */
package com.pririnor.payapp.feature.stock.ui.widget.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells [onPositionChanged] the list's first visible position each time it changes while the list
 * scrolls.
 */
class VisiblePositionChangeListener(
    private val onPositionChanged: (Int) -> Unit,
) : RecyclerView.OnScrollListener() {
    /**
     * Starts at NO_POSITION, so the first real position is always sent.
     */
    private var lastPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // With a layout manager that is not a LinearLayoutManager, the step ends without a
        // callback.
        val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        if (position != RecyclerView.NO_POSITION && position != lastPosition) {
            lastPosition = position
            onPositionChanged(position)
        }
    }
}
