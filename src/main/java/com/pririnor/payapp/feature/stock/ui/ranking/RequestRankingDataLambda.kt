/*
 * Collects live ranking updates for one category row while the owner's lifecycle is at least
 * CREATED. The observer's update stream is narrowed to updates whose key equals rankKey, and each
 * match goes to a StockItemResultCollector built from the row's position, holder and category.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.pririnor.payapp.feature.stock.ui.realtime.RankCategoryRealtime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import nm.RealtimeObserver

private class RequestRankingDataLambda(
    private val owner: LifecycleOwner,
    private val observer: nm.RealtimeObserver,
    private val rankKey: String,
    private val position: Int,
    private val holder: StockRankingCategoryListAdapter.CategoryViewHolder,
    private val rankCategory: RankCategoryRealtime,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycle = owner.lifecycle
        // repeatOnLifecycle starts collection when the lifecycle reaches CREATED, cancels it when
        // the lifecycle falls below that, and suspends until the lifecycle is DESTROYED, so the
        // passed scope is not used.
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            val updates = observer.updates
            // Only updates for this ranking key reach the collector
            updates.filter { 
                (it as RealtimeObserver.Update).key == rankKey
            }.collect(StockItemResultCollector(position, rankKey, owner, holder, rankCategory))
        }
    }
}
