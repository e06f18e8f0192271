/*
 * Hands each patched price list to the fragment's realtime price handler.
 */
package com.pririnor.payapp.feature.stock.ui.home

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class RealtimePricesCollector(
    private val fragment: StockHomeFragment,
) : FlowCollector<List<StockPatchResultModel>> {
    override suspend fun emit(value: List<StockPatchResultModel>) {
        // Each list gets its own coroutine, so emit returns at once instead of holding the
        // upstream flow while the handler runs.
        fragment.lifecycleScope.launch {
            fragment.handleRealtimePrices(value)
        }
    }
}
