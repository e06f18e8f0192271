/*
 * Reserves space for a theme-supplied divider around RecyclerView items and paints it there, in a
 * vertical or a horizontal arrangement, with the option to leave out the first item, the last item
 * or both. The drawable is read from the theme's listDivider attribute at construction and can be
 * replaced through setDrawable. While it is null, every item gets empty offsets and onDraw draws
 * nothing. getItemOffsets and both draw methods use the same first/last skip test, so a skipped
 * item gets neither room nor a divider. Only VERTICAL selects the vertical path; any other
 * orientation value goes horizontal.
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

class SkippingDividerDecoration(
    context: Context,
    val orientation: Int,
    private val firstItemSkipped: Boolean,
    private val lastItemSkipped: Boolean
) : RecyclerView.ItemDecoration() {
    private var drawable: Drawable? = null

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    init {
        val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        drawable = typedArray.getDrawable(0)
        val warn: String = "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()"
        if (drawable == null) {
            Logger.Companion.warn(warn)
        }

        typedArray.recycle()
    }




    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = drawable
        if(drawable == null){
            outRect.setEmpty()
            return
        }
        val index = parent.getChildAdapterPosition(view)




        //skipping items
        if(firstItemSkipped && index == 0){
            outRect.setEmpty()
        } else if(lastItemSkipped && index == state.itemCount - 1){
            outRect.setEmpty()
        } else{
            //not skipping items
            if(orientation == VERTICAL){
                // A vertical list reserves the full divider height below every item that is not
                // skipped, including the last item unless lastItemSkipped is set.
                outRect.set(0, 0, 0, drawable.intrinsicHeight)
            } else {
                // The width is split: an 11px divider gives 5px on each side between neighbours,
                // with no outer gap on the first item's left or the last item's right.
                val gap = drawable.intrinsicWidth / 2
                if(index == 0){
                    outRect.set(0, 0, gap, 0)
                } else if(index == state.itemCount - 1){
                    outRect.set(gap, 0, 0, 0)
                } else{
                    outRect.set(gap, 0, gap, 0)
                }
            }
        }




    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if(parent.layoutManager != null && drawable != null){
            if(orientation == VERTICAL){
                drawVertical(canvas, parent)
            } else {
                drawHorizontal(canvas, parent)
            }
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // save and restore wrap the clipRect below, and the early return restores as well so the
        // save count stays balanced.
        canvas.save()
        val drawable : Drawable?  = drawable
        val layoutManager: RecyclerView.LayoutManager? = parent.layoutManager
        if (drawable == null || layoutManager == null) {
            canvas.restore()
            return
        }
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        val childCount: Int = parent.childCount
        val itemCount: Int = parent.adapter?.itemCount ?: 0
        // Only attached children are visited, so each one's adapter position is looked up to
        // recognise the first and last items.
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val position: Int = parent.getChildAdapterPosition(child)
            if ((firstItemSkipped && position == 0) || (lastItemSkipped && position == itemCount - 1)) {
                continue
            }
            // The band runs from intrinsicHeight above the child's decorated bottom down to that
            // edge, which is the bottom offset reserved in getItemOffsets; translationY keeps it
            // with a moving child.
            val top : Int = layoutManager.getDecoratedBottom(child)  + child.translationY.roundToInt()
            val bottom = top - drawable.intrinsicHeight
            drawable.setBounds(left, bottom, right, top)
            drawable.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val drawable : Drawable?  = drawable
        val layoutManager: RecyclerView.LayoutManager? = parent.layoutManager

        if (drawable == null || layoutManager == null) {
            canvas.restore()
            return
        }
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
        } else {
            top = 0
            bottom = parent.height
        }
        val childCount: Int = parent.childCount
        val itemCount: Int = parent.adapter?.itemCount ?: 0
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val position: Int = parent.getChildAdapterPosition(child)
            if ((firstItemSkipped && position == 0) || (lastItemSkipped && position == itemCount - 1)) {
                continue
            }
            // The divider is centred on the decorated right edge: for an 11px drawable, right is
            // that edge plus 6 and left is that edge minus 5.
            val right : Int = layoutManager.getDecoratedRight(child)  + child.translationX.roundToInt() + drawable.intrinsicWidth - drawable.intrinsicWidth / 2
            val left = right - drawable.intrinsicWidth
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * getItemOffsets and onDraw read the field on each call, so later calls use the new drawable.
     */
    fun setDrawable(drawable: Drawable) {
        this.drawable = drawable
    }


    }
