/*
 * Smooth scroller whose -1 preference equals LinearSmoothScroller.SNAP_TO_START, so a scroll stops
 * with the target view aligned to the list's top.
 */
package com.pririnor.payapp

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class PaymentLayoutManager(
    context: Context,
) : LinearSmoothScroller(context) {
    // Snap to start.
    override fun getVerticalSnapPreference(): Int = -1
}
