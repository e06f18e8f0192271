/*
 * The two overrides work as a pair: getItemOffsets reserves a strip the size of the divider at an
 * item's end, and at its start for the first item, and onDraw paints the divider inside that
 * strip, measured from the item's decorated edge. Both must therefore apply the same position
 * checks, or dividers overlap content or leave empty gaps.
 */
package divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Draws a divider between the items of a list, inset by startPadding and endPadding across the
 * list (orientation 1 is vertical, 0 horizontal). drawLastDivider adds one after the last item,
 * drawOutDivider one before the first. Until setDivider is called the theme's listDivider is used.
 */
class InsetDividerItemDecoration(
    context: Context,
    private val orientation: Int,
    private val drawLastDivider: Boolean,
    private val drawOutDivider: Boolean,
    private val startPadding: Int = 0,
    private val endPadding: Int = 0,
) : RecyclerView.ItemDecoration() {

    /**
     * The typed array is recycled at once after reading; a theme without listDivider leaves
     * divider null, so nothing is reserved or drawn.
     */
    private var divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).let {
        val drawable = it.getDrawable(0)
        it.recycle()
        drawable
    }

    /**
     * The new drawable's size is used by the next offset and draw passes.
     */
    fun setDivider(drawable: Drawable) {
        divider = drawable
    }

    /**
     * Any orientation value other than 1 is handled as horizontal.
     */
    private val vertical: Boolean
        get() = orientation == VERTICAL

    /**
     * A drawable 2 px high in a vertical list reserves and draws 2 px.
     */
    private fun size(drawable: Drawable) = if (vertical) drawable.intrinsicHeight else drawable.intrinsicWidth

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // setEmpty clears outRect, so an item keeps no leftover space when there is no divider.
        val drawable = divider ?: return outRect.setEmpty()
        val position = parent.getChildAdapterPosition(view)
        // With itemCount 5, only position 4 is last; a view without a position (-1) never counts
        // as last or first.
        val isLast = position == state.itemCount - 1
        // For example, size 2 with drawLastDivider false gives positions 0 to 3 an after-offset of
        // 2 and position 4 an after-offset of 0.
        val after = if (!isLast || drawLastDivider) size(drawable) else 0
        val before = if (position == 0 && drawOutDivider) size(drawable) else 0
        if (vertical) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val layoutManager = parent.layoutManager ?: return
        val size = size(drawable)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Views without an adapter position, such as ones being removed, get no divider.
            if (position == RecyclerView.NO_POSITION) continue
            if (position != state.itemCount - 1 || drawLastDivider) {
                if (vertical) {
                    // Adding the translation keeps the divider on its item while the item is
                    // animated.
                    val bottom = layoutManager.getDecoratedBottom(child) + child.translationY.roundToInt()
                    draw(canvas, drawable, parent, bottom - size, bottom)
                } else {
                    val right = layoutManager.getDecoratedRight(child) + child.translationX.roundToInt()
                    draw(canvas, drawable, parent, right - size, right)
                }
            }
            if (position == 0 && drawOutDivider) {
                if (vertical) {
                    val top = layoutManager.getDecoratedTop(child) + child.translationY.roundToInt()
                    draw(canvas, drawable, parent, top, top + size)
                } else {
                    val left = layoutManager.getDecoratedLeft(child) + child.translationX.roundToInt()
                    draw(canvas, drawable, parent, left, left + size)
                }
            }
        }
    }

    /** Draws one divider spanning [from, to) along the list, inset across it by the paddings. */
    private fun draw(canvas: Canvas, drawable: Drawable, parent: RecyclerView, from: Int, to: Int) {
        if (vertical) {
            // With a width of 400, no list padding and paddings of 16, the bounds run from 16 to
            // 384.
            drawable.setBounds(parent.paddingLeft + startPadding, from, parent.width - parent.paddingRight - endPadding, to)
        } else {
            drawable.setBounds(from, parent.paddingTop + startPadding, to, parent.height - parent.paddingBottom - endPadding)
        }
        drawable.draw(canvas)
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
