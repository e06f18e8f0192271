package com.naver.ads.visibility

import android.graphics.Rect

/**
 * One measurement of a view (ViewObserver.measureVisibility): its visible rect, the visible share
 * of its laid-out area, the visible pixels, whether it is attached and shown (and the app in the
 * foreground), whether the visible rect spans the screen's centre lines, and the background state.
 */
data class VisibilityEntry(
    val visibleRect: Rect?,
    private val ratio: Double,
    private val px: Int,
    private val attached: Boolean,
    val horizontalMiddle: Boolean,
    val verticalMiddle: Boolean,
    val inBackground: Boolean,
) : ObserverEntry {

    fun isValid(): Boolean = attached

    fun isVisible(): Boolean = attached && px > 0

    fun visibleRatio(): Double = ratio

    fun visiblePx(): Int = px

    companion object {
        /**
         * The entry a context starts from: nothing measured yet, so nothing visible.
         */
        @JvmStatic
        fun empty(): VisibilityEntry = VisibilityEntry(null, 0.0, 0, false, false, false, false)
    }
}
