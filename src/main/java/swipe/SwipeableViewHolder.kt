/*
 * Base class for rows the swipe callback can move. Every hook defaults to off, null or 0, so a
 * subclass opts in by overriding it. It keeps the open flag that the callback sets and reads, and
 * it applies the content width and menu alpha that the callback asks for.
 */
package swipe

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.toPixelWidth
import kotlin.math.abs

abstract class SwipeableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var swiped = false

    open fun isSwipeEnabled(): Boolean {
        return false
    }

    open fun isSwipeLeftEnabled(): Boolean {
        return false
    }

    open fun getForegroundView(): View? {
        return null
    }

    open fun getContentView(): View? {
        return null
    }

    open fun getMenuView(): View? {
        return null
    }

    private var maxSwipeWidth = 0
    open fun getMaxSwipeWidth(): Int {
        return maxSwipeWidth
    }

    /**
     * Widens the content view to the larger of getMaxSwipeWidth() and the converted absolute
     * offset. A content view without layout params throws.
     */
    open fun setContentWidth(dx: Float) {
        getContentView()?.let {
            val layoutParams = it.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            val maxSwipeWidth = maxOf(getMaxSwipeWidth(), abs(dx).toPixelWidth())
            layoutParams.width = maxSwipeWidth
            it.layoutParams = layoutParams
        }
    }

    fun setMenuAlpha(alpha: Float) {
        getMenuView()?.let {
            it.alpha = alpha
        }
    }

    fun setSwiped(swiped: Boolean) {
        this.swiped = swiped
    }

    fun isSwiped(): Boolean {
        return swiped
    }

    fun isSwipeComplete(): Boolean {
        return swiped
    }
}
