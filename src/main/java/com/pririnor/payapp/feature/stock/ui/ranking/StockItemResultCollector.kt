/*
 * Passes each realtime ranking result to the card UI. Every emitted value is logged, then handled
 * by a new RankingUpdateAction launched in the lifecycle owner's scope, using the position,
 * rankKey, holder and category fixed at construction.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.feature.stock.ui.ranking.StockRankingCategoryListAdapter.CategoryViewHolder
import com.pririnor.payapp.feature.stock.ui.realtime.RankCategoryRealtime
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger
import realtime.RealtimeObserver

class StockItemResultCollector(
    private val position: Int,
    private val rankKey: String,
    private val lifecycleOwner: LifecycleOwner,
    private val holder: CategoryViewHolder,
    private val rankCategory: RankCategoryRealtime
) : FlowCollector<RealtimeObserver.Result> {
    override suspend fun emit(value: RealtimeObserver.Result) {
        Logger.instance.log("StockRankingCategoryListAdapter.stockItemResult collected(position: $position, result: $value, rankKey: $rankKey)")
        // emit returns once the action is launched, not when it finishes, and pending actions are
        // cancelled with the owner's lifecycle scope.
        lifecycleOwner.lifecycleScope.launch {
            RankingUpdateAction(holder, position, rankKey, rankCategory, value).invoke()
        }
    }
}
