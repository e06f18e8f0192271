/*
 * Reloads one row of the KOR or USA ranking list, chosen by tab index, by passing a payload string
 * to that list's adapter. The reset flag picks the reset payload instead of the reload payload.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import logging.Logger

internal class TabReloadAction(
    private val fragment: StockRankingFragment,
    private val tabIndex: Int,
    private val position: Int,
    private val isResetScroll: Boolean
) {
    fun run() {
        val payload = "recycler_view_payload_for_reload"
        // Tab indexes that map to neither KOR nor USA do nothing.
        when (StockRankingTabDef.fromIndex(tabIndex)) {
            StockRankingTabDef.KOR -> {
                Logger.instance.log("StockRankingFragment.setFragmentResultListener - StockRankingTabDef.KOR")
                val adapter = fragment.binding.recyclerViewKor.adapter as? StockRankingCategoryListAdapter
                // Nothing happens when the list has no adapter or has an adapter of another type.
                if (adapter != null) {
                    // Shifts the position past the header rows: with headerCount 1, item position
                    // 3 reloads adapter row 4.
                    val position = position + adapter.headerCount
                    adapter.reloadItem(position, if (isResetScroll) {
                        "recycler_view_payload_for_reset"
                    } else { payload })
                }
            }
            StockRankingTabDef.USA -> {
                Logger.instance.log("StockRankingFragment.setFragmentResultListener - StockRankingTabDef.USA")
                val adapter = fragment.binding.recyclerViewUsa.adapter as? StockRankingCategoryListAdapter
                if (adapter != null) {
                    val position = position + adapter.headerCount
                    adapter.reloadItem(position, if (isResetScroll) {
                        "recycler_view_payload_for_reset"
                    } else { payload })
                }
            }
            else -> {}
        }
    }
}
