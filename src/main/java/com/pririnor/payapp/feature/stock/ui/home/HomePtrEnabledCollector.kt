/*
 * Applies each ptrEnabled value to the swipe-refresh layout; binding must be non-null when a value
 * arrives.
 */
package com.pririnor.payapp.feature.stock.ui.home

import kotlinx.coroutines.flow.FlowCollector

class HomePtrEnabledCollector(
    private val fragment: StockHomeFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val binding = fragment.binding!!

        // Enabled only when unusedCounter is 0; for example, value true with a count of 1 still
        // disables refresh.
        val isEnabled = (fragment.unusedCounter == 0) && value
        binding.swipeRefreshLayout.isEnabled = isEnabled
    }
}
