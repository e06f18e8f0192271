/*
 * Lays out a RecyclerView list whose children are each sized to a fixed fraction of the padded
 * width or height along the scroll axis, so part of the next item stays visible. Each of the three
 * layout-params factories passes its params through applyPeekSize, which reads the manager's
 * current size and orientation at that moment.
 */
package com.pririnor.payapp.feature.stock.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * [LinearLayoutManager] that sizes every child to [peekFraction] of the
 * available space along the scroll axis, so the next item partially shows.
 */
class PeekingLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
        : super(context, attrs, defStyleAttr, defStyleRes)

    /** Fraction of the available dimension each child should occupy. */
    val peekFraction: Float = 0.5f

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val lp = super.generateDefaultLayoutParams()
        applyPeekSize(lp)
        return lp
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        // Builds the params straight from the XML attributes rather than through super, then
        // resizes them like the other factories.
        val lp = RecyclerView.LayoutParams(c, attrs)
        applyPeekSize(lp)
        return lp
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val adjusted = super.generateLayoutParams(lp)
        applyPeekSize(adjusted)
        return adjusted
    }

    /**
     * Only the scroll-axis dimension is overwritten; for example, horizontal with width 1080 and
     * 24 padding per side gives (1080 - 48) * 0.5 = 516, truncated by toInt.
     */
    fun applyPeekSize(lp: RecyclerView.LayoutParams) {
        val fraction = peekFraction
        if (orientation == HORIZONTAL) {
            val availableWidth = width - paddingStart - paddingEnd
            lp.width = (availableWidth * fraction).toInt()
        } else if (orientation == VERTICAL) {
            val availableHeight = height - paddingTop - paddingBottom
            lp.height = (availableHeight * fraction).toInt()
        }
    }
}
