/*
 * Ignores each emitted value and calls l(0) on the recycler view's adapter, if one is set.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

internal class ScrollToTopFlowCollector<T>(
    private val handler: NPayCardListUiHandler,
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        handler.recyclerView().adapter?.l(0)
    }
}
