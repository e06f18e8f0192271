/*
 * Runs observeCreatedBlock each time the fragment reaches CREATED and cancels it when the
 * lifecycle drops below that state.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun observeCreatedFlows(fragment: StockRankingFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        fragment.observeCreatedBlock()
    }
}
