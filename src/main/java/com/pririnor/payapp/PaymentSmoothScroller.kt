/*
 * Smooth scroller that aligns the target to the top at a fixed 0.1 ms per pixel, so a 1,000 pixel
 * scroll takes about 100 ms, whatever the screen density.
 */
package com.pririnor.payapp

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class PaymentSmoothScroller(
    context: Context,
) : LinearSmoothScroller(context) {
    // Snap to start.
    override fun getVerticalSnapPreference(): Int = -1

    // Milliseconds per pixel.
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float = 0.1f
}
