/*
 * Lets a scrollable child inside a ViewPager2 keep gestures it can still scroll, and hands the
 * rest to ancestors. On ACTION_DOWN it records the start point and blocks ancestor interception.
 * On ACTION_MOVE, once scaled movement passes the touch slop, moves across the pager's axis free
 * the ancestors. Moves along the axis keep them blocked only while the child can still scroll that
 * way. The host itself never intercepts; it only sets the ancestors' flags.
 */
package com.pririnor.payapp.common.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.viewpager2.widget.ViewPager2
import android.widget.FrameLayout
import kotlin.math.absoluteValue
import kotlin.math.sign

/** This touch-interceptor layout wrapper lets the parent [ViewPager2] intercept touches
 * only if the child cannot scroll further in that direction. */
class NestedScrollableHost(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * System touch slop in pixels, set once in init; scaled movement must exceed it before any
     * decision.
     */
    private var touchSlop = 0
    /**
     * Touch position at ACTION_DOWN; move deltas are measured from it.
     */
    private var initialX = 0f
    private var initialY = 0f
    /**
     * Only the first child is considered; with no child, every scroll check is false and the host
     * does nothing.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    /**
     * Walks up the ancestors to the nearest ViewPager2, recomputed on each access; null when there
     * is none, and then touches pass through untouched.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var parent = parent
            while (parent != null && parent !is ViewPager2) parent = parent.parent
            return parent as? ViewPager2
        }

    /**
     * Orientation 0 is horizontal and 1 vertical, matching ViewPager2's constants; any other value
     * throws.
     */
    fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // Finger movement is opposite to scroll direction: dragging right (delta 5) asks whether
        // the child can scroll left (direction -1).
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        parentViewPager?.let { viewPager ->
            val parentContainerOrientation = viewPager.orientation
            // If the child cannot scroll either way along the pager's axis, the host leaves the
            // gesture alone.
            if (canChildScroll(
                    delta = -1f,
                    orientation = parentContainerOrientation
                )
                || canChildScroll(
                    delta = 1f,
                    orientation = parentContainerOrientation
                )
            ) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    initialX = event.x
                    initialY = event.y
                    // Blocks all ancestors, including the pager, until the move direction is
                    // known.
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (event.action == MotionEvent.ACTION_MOVE) {
                    val dx = event.x - initialX
                    val dy = event.y - initialY
                    val isVpHorizontal = parentContainerOrientation == 0
                    // Movement along the pager's axis is halved. Example with a horizontal pager:
                    // dx 30, dy 20 gives 15 against 20, so the gesture counts as vertical.
                    val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                    val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
                    if (scaledDx > touchSlop.toFloat() || scaledDy > touchSlop.toFloat()) {
                        // True when the dominant movement is across the pager's axis; ancestors
                        // may then intercept.
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Along the pager's axis, ancestors stay blocked only while the child
                            // can still scroll in the finger's direction; at the edge, the pager
                            // takes over.
                            parent.requestDisallowInterceptTouchEvent(
                                canChildScroll(
                                    if (isVpHorizontal) dx else dy, parentContainerOrientation
                                )
                            )
                        }
                    }
                }
            }
        }
        // The host never intercepts on its own; only the parent flags set above change routing.
        return super.onInterceptTouchEvent(event)
    }
}
