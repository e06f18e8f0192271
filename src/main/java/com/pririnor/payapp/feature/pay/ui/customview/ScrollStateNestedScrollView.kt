/*
 * A nested scroll view that derives a scroll state from nested-scroll callbacks and reports each
 * change to one optional listener. startNestedScroll moves idle to dragging and dragging to
 * settling. A pre-fling sets fling, and stopNestedScroll returns any state except dragging to
 * idle. For example, starting from idle, the calls startNestedScroll, dispatchNestedPreFling and
 * stopNestedScroll give the listener 1, 3 and then 0.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import com.pririnor.payapp.common.widget.ChildIgnoringNestedScrollView

class ScrollStateNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ChildIgnoringNestedScrollView(context, attrs, defStyleAttr) {

    private var scrollState: Int = SCROLL_STATE_IDLE
        set(value) {
            // The listener fires only on a real change, and it runs before the field is updated.
            if (field != value) {
                scrollStateListener?.invoke(value)
                field = value
            }
        }

    private var scrollStateListener: ((Int) -> Unit)? = null

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        scrollState = SCROLL_STATE_FLING
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        when (scrollState) {
            SCROLL_STATE_IDLE -> {
                scrollState = SCROLL_STATE_DRAGGING
            }

            SCROLL_STATE_DRAGGING -> {
                scrollState = SCROLL_STATE_SETTLING
            }

            else -> {
                // FLING, SETTLING은 그대로 유지
            }
        }
        return super.startNestedScroll(axes, type)
    }

    fun setOnScrollStateListener(listener: ((Int) -> Unit)?) {
        scrollStateListener = listener
    }

    override fun stopNestedScroll() {
        // A drag stays dragging here, so the next start call turns it into settling.
        if (scrollState != SCROLL_STATE_DRAGGING) {
            scrollState = SCROLL_STATE_IDLE
        }
        super.stopNestedScroll()
    }

    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
        const val SCROLL_STATE_SETTLING = 2
        const val SCROLL_STATE_FLING = 3
    }
}
