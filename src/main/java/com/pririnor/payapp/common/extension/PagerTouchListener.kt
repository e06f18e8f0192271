package com.pririnor.payapp.common.extension

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a nested pager's gesture to itself: while a finger is down on the inner pager's list, or
 * the list is still scrolling, the outer pager may not take the touch over.
 */
class PagerTouchListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            rv.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        recyclerView.parent?.requestDisallowInterceptTouchEvent(newState != RecyclerView.SCROLL_STATE_IDLE)
    }
}

/** One listener for every nested pager; it keeps no state. */
val pagerTouchListener = PagerTouchListener()
