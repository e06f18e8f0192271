/*
 * Spaces grid cells evenly and sets each cell to the size the slot grid expects. When the slot
 * style's rendering options are a HorizontalSpanItemDecoration, it also draws a row of indicator
 * dots over the list. getItemOffsets splits the horizontal and vertical item space between
 * neighbours by span and span-group index, so outer edges get no space and each inner gap gets the
 * full amount. onDrawOver draws one inactive dot per adapter item, then one active dot at the
 * first visible position, which is refreshed only while scrolling is idle. The inner spacing
 * serves as the dot diameter and the outer spacing as the gap between dots.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.SizeF
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.internal.mediation.nda.slots.SpanSlotGrid
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.HorizontalSpanItemDecoration
import com.naver.gfpsdk.internal.services.adcall.Orientation
import com.naver.gfpsdk.mediation.nda.R
import androidx.core.content.ContextCompat

class GridItemDecoration(
    private val slotGrid: SpanSlotGrid,
) : RecyclerView.ItemDecoration() {

    private val slotsType: AdStyleSlotsType = slotGrid.slotsType

    @VisibleForTesting
    internal fun getIndicatorPosX(
        parent: RecyclerView,
        renderingOptions: HorizontalSpanItemDecoration,
        itemCount: Int,
    ): Float {
        val context: Context = parent.context
        // Total width of all indicators plus the gaps between them.
        val tp = renderingOptions.getInnerSpacing(context) * itemCount +
                0.coerceAtLeast(itemCount - 1) * renderingOptions.getOuterSpacing(context)
        // Centres the row. With width 1000, inner 10, outer 6 and three items, the total is 30 +
        // 12 = 42 and the left edge is 479. coerceAtLeast keeps the gap count at 0 for zero items
        // instead of -1.
        return (parent.width - tp) / 2f
    }

    @VisibleForTesting
    internal fun getIndicatorPosY(
        parent: RecyclerView,
        renderingOptions: HorizontalSpanItemDecoration,
    ): Float {
        val context: Context = parent.context
        val paddingBottom = parent.paddingBottom
        val edgeSpacing = renderingOptions.getEdgeSpacing(context)
        val innerSpacing = renderingOptions.getInnerSpacing(context)
        // Simplifies to height - paddingBottom + edgeSpacing + innerSpacing / 2, which puts the
        // dot centre that far into the bottom padding: height 500, padding 40, edge 8 and inner 10
        // give 473.
        return parent.height - (paddingBottom - (edgeSpacing + innerSpacing) + innerSpacing / 2.0f)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Cleared first so that every early return leaves the item with no offsets.
        outRect.setEmpty()

        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }
        // Without expected sizes, no offsets are applied and the layout params are left untouched.
        val expectedSizeItems = slotGrid.expectedSizeItems ?: return

        val horizontalItemSpaceInPixels = slotGrid.horizontalItemSpaceInPixels
        val verticalItemSpaceInPixels = slotGrid.verticalItemSpaceInPixels
        val orientation = slotGrid.orientation
        val spanCount = slotGrid.spanCount
        val spanGroupCount = slotGrid.spanGroupCount
        val position = itemPosition
        val spanIndex = slotGrid.getSpanIndex(position)
        val spanSize = slotGrid.getSpanSize(position)
        val spanGroupIndex = slotGrid.getSpanGroupIndex(position)
        // A position beyond the expected sizes gets a 0 by 0 size.
        val expectedSize = expectedSizeItems.getOrElse(position) {
            SizeF(0f, 0f)
        }
        val (width, height) = expectedSize.run { width to height }
        when (orientation) {
            Orientation.HORIZONTAL,
            Orientation.HORIZONTAL_LINE,
            -> {
                // A space of 30 over 3 groups gives left/right pairs of 0/20, 10/10 and 20/0.
                // Adjacent groups therefore add up to the full 30 and the outer edges get none,
                // with multiplication done before division.
                outRect.left = horizontalItemSpaceInPixels * spanGroupIndex / spanGroupCount
                outRect.right = horizontalItemSpaceInPixels * (spanGroupCount - (spanGroupIndex + 1)) / spanGroupCount
                outRect.top = verticalItemSpaceInPixels * spanIndex / spanCount
                // spanIndex + (spanSize - 1) + 1 is the span just past the item, so an item
                // covering all spans gets 0 on both sides.
                outRect.bottom =
                    verticalItemSpaceInPixels * (spanCount - (spanIndex + (spanSize - 1) + 1)) / spanCount
            }

            // Same split with the axes swapped: spans run across the width and groups down the
            // height.
            Orientation.VERTICAL -> {
                outRect.left = horizontalItemSpaceInPixels * spanIndex / spanCount
                outRect.right = horizontalItemSpaceInPixels * (spanCount - (spanIndex + (spanSize - 1) + 1)) / spanCount
                outRect.top = verticalItemSpaceInPixels * spanGroupIndex / spanGroupCount
                outRect.bottom =
                    verticalItemSpaceInPixels * (spanGroupCount - (spanGroupIndex + 1)) / spanGroupCount
            }

            else -> Unit
        }
        // On every offset pass, overwrites the view's width and height with the expected size,
        // truncated to whole pixels.
        view.layoutParams.apply {
            this.width = width.toInt()
            this.height = height.toInt()
        }
    }

    /**
     * Last settled first visible position; it is kept between draws so the active dot holds still
     * during a scroll.
     */
    private var activePosition: Int = RecyclerView.NO_POSITION

    /**
     * One Paint serves both dot passes, so its colour is set before each pass.
     */
    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val renderingOptions = slotsType.renderingOptions
        if (renderingOptions !is HorizontalSpanItemDecoration) {
            return
        }

        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        // An empty list or a single item draws no indicator.
        if (itemCount <= 1) {
            return
        }

        val context = parent.context
        val innerSpacing = renderingOptions.getInnerSpacing(context)
        val outerSpacingAtIndex = renderingOptions.getOuterSpacing(context)
        // Moves from the row's left edge to the first dot's centre: 479 + 5 = 484 in the earlier
        // example.
        val indicatorPosX = getIndicatorPosX(parent, renderingOptions, itemCount) + innerSpacing / 2.0f
        val indicatorPosY = getIndicatorPosY(parent, renderingOptions)

        paint.color = ContextCompat.getColor(context, R.color.gfp__ad__recycler_view_inactive_indicator_color)

        // Draws one inactive indicator per item.
        var centerX = indicatorPosX
        repeat(itemCount) {
            c.drawCircle(centerX, indicatorPosY, innerSpacing / 2.0f, paint)
            // Each dot centre is one diameter plus one gap after the previous one, a step of 16 in
            // the earlier example.
            centerX += innerSpacing + outerSpacingAtIndex
        }

        // Without a GridLayoutManager, only the inactive dots are drawn.
        val gridLayoutManager = parent.layoutManager as? GridLayoutManager ?: return

        paint.color = ContextCompat.getColor(context, R.color.gfp__ad__recycler_view_active_indicator_color)

        // The active position only follows the list once scrolling has settled.
        if (parent.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            activePosition = gridLayoutManager.findFirstVisibleItemPosition()
        }
        // Drawn over the inactive dot at the same step from the first centre: activePosition 2
        // lands at 484 + 2 × 16 = 516.
        c.drawCircle(
            indicatorPosX + (innerSpacing + outerSpacingAtIndex) * activePosition,
            indicatorPosY,
            innerSpacing / 2.0f,
            paint
        )
    }
}
