/*
 * Refreshes the fragment's list adapter on each Boolean emitted. The value itself is ignored.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import com.pririnor.payapp.feature.stock.ui.home.StockHomeListAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class AmountVisibilityCollector(private val fragment: StockHomeMyFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Throws if the view binding is already cleared.
        val binding = fragment.binding!!

        (binding.recyclerView.adapter as? StockHomeListAdapter)?.refresh()
    }
}
