/*
 * Hands each emitted realtime price list to handleRealtimePrices in a new coroutine on the
 * fragment's lifecycleScope, so emit returns right after launching.
 */
package com.pririnor.payapp.feature.stock.ui.home.recent

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 실시간 시세 목록을 받아 Fragment 의 lifecycleScope 에서 반영한다.
 */
class RealtimePriceCollector(private val fragment: StockHomeRecentFragment) : FlowCollector<List<StockInGroupUIModel>> {
    override suspend fun emit(value: List<StockInGroupUIModel>) {
        val latestPatches = value
        val fs = fragment
        // Because the handling is launched rather than awaited, a slow update never suspends the
        // upstream flow, and each list gets its own coroutine.
        fs.lifecycleScope.launch {
            handleRealtimePrices(latestPatches, fs)
        }
    }
}
