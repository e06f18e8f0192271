/*
 * Restarts bottom sheet state collection each time the fragment reaches CREATED and cancels it
 * when the lifecycle falls below that state.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class BottomSheetStateLoop(
    private val fragment: StockRankingFragment
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            BottomSheetStateCollection(fragment).collect()
        }
    }
}
