/*
 * Receives batches of realtime price updates and passes each batch to the fragment's list adapter
 * in a coroutine on the fragment's lifecycle scope.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.feature.stock.core.domain.entity.RankStockUpdate
import com.pririnor.payapp.feature.stock.ui.home.StockHomeListAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger

internal class StockHomeMyRealtimeCollector(
    private val fragment: StockHomeMyFragment,
) : FlowCollector<List<RankStockUpdate>> {

    override suspend fun emit(value: List<RankStockUpdate>) {
        // emit returns once the update is launched, without waiting for the adapter to apply it.
        // An adapter that is not a StockHomeListAdapter gets no update.
        fragment.lifecycleScope.launch {
            Logger.log("StockHomeMyFragment.observingRealtimePrice.collected(${value.size})")
            ((fragment.binding!!.recyclerView.adapter as? StockHomeListAdapter))?.updateRealtimePrices(value)
        }
    }
}
