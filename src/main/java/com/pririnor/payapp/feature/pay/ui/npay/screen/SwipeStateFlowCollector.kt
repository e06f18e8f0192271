/*
 * Turns each emitted value into the swipe-back layout's enabled flag: a non-null value enables it
 * and null disables it.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.common.widget.swipeback.SwipeBackLayout

internal class SwipeStateFlowCollector<T>(
    private val swipeBackLayout: SwipeBackLayout,
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-null value that is not a String throws ClassCastException here.
        val isEnabled = (value as String?) != null
        swipeBackLayout.setEnabled(isEnabled)
    }
}
