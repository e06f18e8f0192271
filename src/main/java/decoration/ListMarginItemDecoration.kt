/*
 * Sets margins for a vertical list in getItemOffsets. Every item after the first gets the item
 * margins on its top and left. The first item gets the list's left and top margins, and the last
 * item gets the list's right and bottom margins.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * decorate vertical list
 */
class ListMarginItemDecoration(
    private val itemVerticalMargin : Int = 0,
    private val itemHorizontalMargin : Int = 0,
    private val useSecondItemMarginDecoration: Boolean = false,
    private val secondTopMargin : Int = 0,
    private val listLeftMargin : Int = 0,
    private val listTopMargin : Int = 0,
    private val listRightMargin : Int = 0,
    private val listBottomMargin : Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        //1. Item Margin
        if (position != 0) {
            outRect.top = itemVerticalMargin
            outRect.left = itemHorizontalMargin
        }
        //2. List Margin
        if (position == 0) {
            outRect.left = listLeftMargin
            outRect.top = listTopMargin
        }
        // This runs after the item margin, so position 1 takes secondTopMargin on top and keeps
        // itemHorizontalMargin on its left.
        if(useSecondItemMarginDecoration && position == 1){
            outRect.top = secondTopMargin
        }
        // With a single item, position 0 is also the last one, so it gets all four list margins.
        if(position == state.itemCount - 1){
            outRect.right = listRightMargin
            outRect.bottom = listBottomMargin
        }

    }

}
