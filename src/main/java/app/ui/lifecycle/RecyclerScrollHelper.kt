/*
 * Checks whether a RecyclerView is at its first item and scrolls it back there, smoothly by
 * default.
 */
package app.ui.lifecycle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.common.app.widget.cardstack.v2.CardListLayoutManager

object RecyclerScrollHelper {

    fun isAtTop(recyclerView: RecyclerView): Boolean {
        val cardStackLayoutManager = recyclerView.layoutManager as? CardListLayoutManager
        if (cardStackLayoutManager != null) {
            return cardStackLayoutManager.isAtStart
        }

        val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (linearLayoutManager != null) {
            // This is true only when item 0 is fully visible, so a partly cut-off first item
            // counts as scrolled.
            return linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
        }

        // Any other layout manager, or none, counts as being at the top.
        return true
    }

    fun scrollToTop(recyclerView: RecyclerView, smooth: Boolean = true) {
        recyclerView.apply {
            if (smooth) {
                smoothScrollToPosition(0)
            } else {
                scrollToPosition(0)
            }
        }
    }
}
