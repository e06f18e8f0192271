package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets items along the given LinearLayoutManager orientation. Any other orientation value
 * leaves outRect untouched.
 */
class SpaceItemDecoration(
    private val spaceSizePx: Int,
    private val orientation : Int,
    private val addSpaceToFront : Boolean = false,
    private val addSpaceToBack : Boolean = false,
    private val frontAndBackSpaceSizePx : Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if(orientation == LinearLayoutManager.HORIZONTAL){
            setHorizontalOffsets(parent, view, outRect, spaceSizePx, addSpaceToFront, addSpaceToBack, frontAndBackSpaceSizePx)
        } else if(orientation == LinearLayoutManager.VERTICAL){
            setVerticalOffsets(parent, view, outRect, spaceSizePx, addSpaceToFront, addSpaceToBack, frontAndBackSpaceSizePx)
        }
    }

    fun setVerticalOffsets(
        parent: RecyclerView,
        view: View,
        outRect: Rect,
        spaceSize: Int,
        addSpaceToFront: Boolean,
        addSpaceToBack: Boolean,
        frontAndBackSpaceSizePx: Int,
    ) {
        // With no adapter attached, no offsets are set.
        val adapter = parent.adapter ?: return
        val lastIndex: Int = adapter.itemCount - 1
        val position: Int = parent.getChildAdapterPosition(view)
        // With a single item, lastIndex is 0, so only this branch runs and it also applies
        // addSpaceToBack.
        if(position == 0){ // first item
            if(addSpaceToFront) // add front space
                outRect.top = frontAndBackSpaceSizePx
            outRect.bottom = spaceSize // add bottom space
            if(position == lastIndex && addSpaceToBack) // add back space
                outRect.bottom = frontAndBackSpaceSizePx
        } else if(position in 1..<lastIndex){
            outRect.bottom = spaceSize
        } else if(position == lastIndex){ // last item
            if(addSpaceToBack) // add back space
                outRect.bottom = frontAndBackSpaceSizePx
        }
    }

    fun setHorizontalOffsets(
        parent: RecyclerView,
        view: View,
        outRect: Rect,
        spaceSize: Int,
        addSpaceToFront: Boolean,
        addSpaceToBack: Boolean,
        frontAndBackSpaceSizePx: Int,
    ) {
        val adapter: RecyclerView.Adapter<*> = parent.adapter ?: return
        val position: Int = parent.getChildAdapterPosition(view)
        val lastIndex: Int = adapter.itemCount - 1
        // Here the gap sits on the left of every item but the first, so n items get n-1 gaps. A
        // single item is also the last, so it gets back space here.
        if(position == 0){ // first item
            if(addSpaceToFront) // add front space
                outRect.left = frontAndBackSpaceSizePx
            if(position == lastIndex && addSpaceToBack) // add back space
                outRect.right = frontAndBackSpaceSizePx
            return
        }
        if(position in 1..<lastIndex){
            outRect.left = spaceSize
        } else if(position == lastIndex){ // last item
            outRect.left = spaceSize
            if(addSpaceToBack) // add back space
                outRect.right = frontAndBackSpaceSizePx
        }
    }

}
