/*
 * View extensions that enlarge a touch target through the parent's TouchDelegate, guard click
 * listeners against repeated or rapid taps, and set a top margin given in dp.
 */
package com.navercorp.nid.core.ext

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.navercorp.nid.utils.DimensionUtil

private fun setExpandedTouchDelegate(target: View, top: Int, bottom: Int, left: Int, right: Int, clickableArea: View) {
    // The hit rect is in parent coordinates, which is why the delegate is installed on the parent.
    val hitRect: Rect = Rect().apply { target.getHitRect(this) }
    with(hitRect) {
        this.top -= top
        this.bottom += bottom
        this.left -= left
        this.right += right
    }
    clickableArea.touchDelegate = TouchDelegate(hitRect, target)
}

@Keep
fun View.expandClickableArea(top: Int = 25, bottom: Int = 25, left: Int = 25, right: Int = 25) {
    // The view must already have a View parent, or this cast throws.
    val parentView = parent as View
    // Posting defers the work until after layout, so the hit rect has real bounds. A parent holds
    // one touchDelegate, so each call replaces any earlier one.
    parentView.post {
        setExpandedTouchDelegate(this, top, bottom, left, right, parentView)
    }
}

@Keep
fun View.setOnSingleClickListener(action: (v: View) -> Unit) {
    // The flag is never reset, so the action runs on the first click only.
    var isClicked = false
    setOnClickListener {
        if (!isClicked) {
            isClicked = true
            action(it!!)
        }
    }
}

@Keep
fun View.setOnThrottledClickListener(
    throttleInterval: Long = 1000L,
    action: (v: View) -> Unit,
) {
    var clickedTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()

        // With 1000 ms, clicks at 0, 500 and 1200 ms run the action at 0 and 1200; a rejected
        // click does not restart the window.
        if (now - clickedTime < throttleInterval) return@setOnClickListener
        clickedTime = now
        action(it!!)
    }
}

@Keep
fun View.setTopMargin(top: Float) {
    // Returns silently when the params lack margins; reassigning layoutParams requests a new
    // layout.
    val lp: ViewGroup.MarginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.topMargin = DimensionUtil.dpToPx(top)
    layoutParams = lp
}
