/*
 * Forwards refresh signals from a Boolean flow to the fragment, reloading recent stocks only when
 * true arrives.
 */
package com.pririnor.payapp.feature.stock.ui.home.recent

import kotlinx.coroutines.flow.FlowCollector

class HomeRefreshCollector(
    @JvmField val fragment: StockHomeRecentFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.updateRecentStocks(true, true)
        }
    }
}
