/*
 * Describes spacing for a rich media grid: orientation, item spacing in dp, span count, and
 * whether all rich media padding belongs to the parent. Subclasses can change span sizes,
 * full-span state, which padding sides are dropped, and which span groups are excluded.
 * isSpanGroupExcluded decides whether those exclusions apply at all.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.graphics.Rect
import androidx.annotation.FloatRange
import androidx.annotation.IntRange

abstract class RichMediaGridSpacing(
    val orientation: Orientation,
    @FloatRange(from = 0.0)
    val horizontalItemSpaceInDp: Float,
    @FloatRange(from = 0.0)
    val verticalItemSpaceInDp: Float,
    @IntRange(from = 1L)
    val spanCount: Int,
    val shouldApplyAllRichMediaPaddingToParent: Boolean,
) {

    protected open var fullSpan: Boolean = false

    open val isFullSpan: Boolean
        get() = fullSpan

    open val padding: RemovePadding = RemovePadding.NONE

    /**
     * Defaults to one span for every position; subclasses may return a different size.
     */
    open fun getSpanSize(position: Int): Int {
        return 1
    }

    // When all rich media padding goes to the parent, no span group is excluded.
    fun isSpanGroupExcluded(spanGroupIndex: Int) : Boolean {
        return if (shouldApplyAllRichMediaPaddingToParent) {
            false
        } else {
            checkSpanGroupExcluded(spanGroupIndex)
        }
    }

    open fun checkSpanGroupExcluded(spanGroupIndex: Int): Boolean {
        return false
    }

    data class RemovePadding(
        val left: Boolean = false,
        val top: Boolean = false,
        val right: Boolean = false,
        val bottom: Boolean = false
    ) {
        /**
         * Returns a new Rect with each flagged side set to 0 and the other sides copied, leaving
         * the input untouched. For example, HORIZONTAL on Rect(8, 4, 8, 4) gives Rect(0, 4, 0, 4).
         */
        fun removePadding(richMediaPaddingInOption: Rect): Rect {
            return Rect(
                resolvePadding(left, richMediaPaddingInOption.left),
                resolvePadding(top, richMediaPaddingInOption.top),
                resolvePadding(right, richMediaPaddingInOption.right),
                resolvePadding(bottom, richMediaPaddingInOption.bottom)
            )
        }

        private fun resolvePadding(isRemoved: Boolean, padding: Int) : Int = if (isRemoved) {
            0
        } else {
            padding
        }

        companion object {
            val NONE = RemovePadding()
            val HORIZONTAL = RemovePadding(left = true, right = true)
        }
    }
}
