/*
 * Reloads the selected category tab's ranking on a true reload flag, but only when that tab's list
 * has no data yet. The selected index from tabIndicator picks KOR or USA, and that choice picks
 * which recycler view's adapter is checked.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import kotlinx.coroutines.flow.FlowCollector

internal class TabReloadCollector(
    private val fragment: StockRankingFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The binding is dereferenced before the value check, so even a false emission throws if
        // the binding is null.
        val binding = fragment.binding!!
        // False flags and a missing tabIndicator do nothing.
        if (value) {
            fragment.tabIndicator?.let { indicator ->
                val def = StockRankingTabDef.fromPosition(indicator.selectedIndex)
                // Tab definitions other than KOR and USA are ignored.
                when (def) {
                    StockRankingTabDef.KOR -> {
                        val adapter = binding.recyclerViewKor.adapter as? StockRankingCategoryListAdapter
                        // A missing adapter, an adapter of another type or an empty adapter
                        // triggers a non-forced load. For example, 0 items loads KOR, while 20
                        // items skips the load.
                        if (adapter == null || adapter.itemCount <= 0) {
                            fragment.loadRanking(def, isForce = false)
                        }
                    }

                    StockRankingTabDef.USA -> {
                        val adapter = binding.recyclerViewUsa.adapter as? StockRankingCategoryListAdapter
                        if (adapter == null || adapter.itemCount <= 0) {
                            fragment.loadRanking(def, isForce = false)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
