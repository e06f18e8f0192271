package rankingcard

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the stock home's ranking card pager from taking touches while the app bar is scrolled
 * away from the top.
 */
object RankingCardScrollHelper {
    @JvmStatic
    fun attach(recyclerView: RecyclerView, isAppBarScrolledNotToTop: () -> Boolean) {
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return isAppBarScrolledNotToTop()
            }
        })
    }
}
