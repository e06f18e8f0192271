/*
 * Collects tab reload flags only while the fragment is RESUMED, restarting collection each time it
 * resumes.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun observeTabReloads(fragment: StockRankingFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectTabReloads(fragment)
    }
}
