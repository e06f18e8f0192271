/*
 * Each touch event is copied and shifted by how far nested-scroll parents have moved this view
 * since the gesture began, and only the copy is passed to WebView, so the page sees steady
 * coordinates while a parent such as a collapsing header takes part of the drag. Every
 * NestedScrollingChild method delegates to one NestedScrollingChildHelper, which holds the parent
 * link from startNestedScroll on ACTION_DOWN until stopNestedScroll on UP or CANCEL. The dark-mode
 * and reload flags are plain fields set by the host and read through NavWebView.
 */
package com.pririnor.payapp.feature.webview.base.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririnor.payapp.common.app.nav.web.NavWebView

/**
 * The web screens' WebView: it takes part in nested scrolling (so a surrounding
 * SwipeRefreshLayout or collapsing header sees its drags), tells the pull-to-refresh container
 * whether refreshing is allowed, and carries the dark-mode and can-reload flags the web navigation
 * bar reads.
 */
class NestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle,
) : WebView(context, attrs, defStyleAttr), NestedScrollingChild, NavWebView {

    private val childHelper = NestedScrollingChildHelper(this).apply { isNestedScrollingEnabled = true }
    /**
     * Reused on every move to avoid allocating; index 1 holds the vertical value the parent
     * consumed.
     */
    private val scrollConsumed = IntArray(2)
    /**
     * Index 1 is how far the parent moved this view in the window during the last dispatch.
     */
    private val scrollOffset = IntArray(2)
    /**
     * Finger y of the previous event, corrected for the view's own movement so deltas are not
     * counted twice.
     */
    private var lastY = 0
    /**
     * Sum of all parent-caused shifts since the last ACTION_DOWN, applied to every later event of
     * the gesture.
     */
    private var nestedOffsetY = 0

    private var darkMode = false
    /**
     * Starts true, so reload is allowed until the host calls setCanReload(false).
     */
    private var reloadable = true

    fun setDarkMode(isDarkMode: Boolean) {
        darkMode = isDarkMode
    }

    override fun isDarkMode(): Boolean = darkMode

    fun setCanReload(canReload: Boolean) {
        reloadable = canReload
    }

    override fun canReload(): Boolean = reloadable

    /**
     * Turns the surrounding pull-to-refresh container on or off.
     */
    fun setSupportPullToRefresh(isSupported: Boolean) {
        (parent as? SwipeRefreshLayout)?.isEnabled = isSupported
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A copy is shifted instead of the caller's event, which the caller still owns; the copy
        // is recycled after WebView has seen it.
        val moved = MotionEvent.obtain(event)
        // Reset before the offset is applied so a new gesture starts unshifted.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) nestedOffsetY = 0
        moved.offsetLocation(0f, nestedOffsetY.toFloat())
        val y = event.y.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = y
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up: lastY 500 and y 480 give deltaY 20.
                var deltaY = lastY - y
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    // The parent scrolls first; if a header collapses by 12 of those 20 pixels, 8
                    // remain for the page.
                    deltaY -= scrollConsumed[1]
                    moved.offsetLocation(0f, -scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                }
                // The view moved with the parent, so the finger's position is taken relative to
                // that move.
                lastY = y - scrollOffset[1]
                val oldScrollY = scrollY
                // The part of a downward drag that would push scrollY below 0. With scrollY 5 and
                // deltaY -20, the page can take -5, so unconsumed is -15, which is passed to the
                // parent, for example to pull-to-refresh; an upward drag always gives 0.
                val unconsumed = (deltaY - ((oldScrollY + deltaY).coerceAtLeast(0) - oldScrollY)).coerceAtMost(0)
                if (dispatchNestedScroll(0, deltaY - unconsumed, 0, unconsumed, scrollOffset)) {
                    moved.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                    lastY -= scrollOffset[1]
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopNestedScroll()
        }
        // WebView scrolls the page from the shifted copy, not from the raw event.
        val handled = super.onTouchEvent(moved)
        moved.recycle()
        return handled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean = childHelper.isNestedScrollingEnabled

    /**
     * Called with the vertical axis on ACTION_DOWN; the helper looks for a parent that accepts
     * nested scrolling.
     */
    override fun startNestedScroll(axes: Int): Boolean = childHelper.startNestedScroll(axes)

    override fun stopNestedScroll() = childHelper.stopNestedScroll()

    override fun hasNestedScrollingParent(): Boolean = childHelper.hasNestedScrollingParent()

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
    ): Boolean = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        childHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        childHelper.dispatchNestedPreFling(velocityX, velocityY)
}
