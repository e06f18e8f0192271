package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects country (KOR/USA) change requests and switches the category tab + reloads that country's ranking.
 */
internal suspend fun observeNationTypeChanges(fragment: StockRankingFragment) {
    // Collection spans CREATED, so country switches still apply while the fragment is stopped.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectNationTypeChanges(fragment)
    }
}
