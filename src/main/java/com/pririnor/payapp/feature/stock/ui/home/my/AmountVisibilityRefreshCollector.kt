/*
 * Refreshes the fragment's list adapter whenever a Boolean arrives, whatever that Boolean is.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import com.pririnor.payapp.feature.stock.ui.home.StockHomeListAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class AmountVisibilityRefreshCollector(private val fragment: StockHomeMyFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Throws if the fragment's binding has been cleared.
        val binding = fragment.binding!!

        (binding.recyclerView.adapter as? StockHomeListAdapter)?.refresh()
    }
}
