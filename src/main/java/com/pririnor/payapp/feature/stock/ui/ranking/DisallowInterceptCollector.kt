/*
 * Forwards each emitted Boolean to the binding root's requestDisallowInterceptTouchEvent, so true
 * asks parent views not to intercept touches.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import kotlinx.coroutines.flow.FlowCollector

internal class DisallowInterceptCollector(
    private val fragment: StockRankingFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The binding!! throws if the binding is null when a value arrives.
        fragment.binding!!.root.requestDisallowInterceptTouchEvent(value)
    }
}
