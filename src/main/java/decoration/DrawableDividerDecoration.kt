/*
 * Reserves room for a theme-supplied divider drawable beside each RecyclerView child in a row,
 * then paints one full-height copy per child. The drawable comes from the theme's listDivider
 * attribute at construction, or from setDrawable2 later. While it is null, getItemOffsets gives
 * every item empty offsets and onDraw paints nothing. getItemOffsets splits the drawable's
 * intrinsic width between neighbours. drawHorizontal walks the attached children from
 * getStartIndex, which returns 0, up to getChildLimit, which returns the child count unchanged.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import logging.Logger

class DrawableDividerDecoration(context: Context) :
    RecyclerView.ItemDecoration() {
    private var drawable: Drawable? = null

    init {
        // The styled attributes array is recycled only after the drawable has been read from it.
        val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        drawable = typedArray.getDrawable(0)
        val warn: String = "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()"
        if (drawable == null) {
            Logger.Companion.warn(warn)
        }

        typedArray.recycle()
    }


    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if(parent.layoutManager != null && drawable != null) {
            drawHorizontal(canvas, parent)
        }
    }

    fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val drawable : Drawable?  = drawable
        val layoutManager: RecyclerView.LayoutManager? = parent.layoutManager

        if (drawable == null || layoutManager == null) {
            canvas.restore()
            return
        }
        val top: Int
        val bottom: Int
        // With clipToPadding the divider spans only the padded height and the canvas is clipped to
        // the padded area; otherwise it runs the RecyclerView's full height.
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
        } else {
            top = 0
            bottom = parent.height
        }
        val childCount: Int = getChildLimit(parent.childCount)
        for (i in getStartIndex() until childCount) {
            val child: View = parent.getChildAt(i)
            // Adding translationX keeps the divider with a child that is moving; the drawable
            // covers the intrinsicWidth pixels that end at the child's decorated right edge.
            val right : Int = layoutManager.getDecoratedRight(child)  + child.translationX.roundToInt()
            val left = right - drawable.intrinsicWidth
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }
        canvas.restore()
    }



    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = drawable
        if(drawable == null){
            outRect.setEmpty()
            return
        }
        val index = parent.getChildAdapterPosition(view)
        // This uses integer division, so a 9px divider gives 4px per side. A single item at index
        // 0 takes only the first branch and gets just a right gap.
        val gap = drawable.intrinsicWidth / 2
        if(index == 0){
            outRect.set(0, 0, gap, 0)
        } else if(index == state.itemCount - 1){
            outRect.set(gap, 0, 0, 0)
        } else{
            outRect.set(gap, 0, gap, 0)
        }
    }

    fun getStartIndex() : Int{
        return 0
    }

    fun getChildLimit(childCount: Int) : Int {
        return childCount
    }

    fun setDrawable2(drawable: Drawable) {
        this.drawable = drawable
    }
}
