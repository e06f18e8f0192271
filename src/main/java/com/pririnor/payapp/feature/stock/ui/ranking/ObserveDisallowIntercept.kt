/*
 * Collects disallow-intercept flags only while the fragment is RESUMED, cancelling on pause and
 * restarting on each resume.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun observeDisallowIntercept(fragment: StockRankingFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectDisallowIntercept(fragment)
    }
}
