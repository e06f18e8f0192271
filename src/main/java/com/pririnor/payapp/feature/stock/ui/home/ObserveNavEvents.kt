package com.pririnor.payapp.feature.stock.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects navigator events while the lifecycle is at least CREATED, so tab switches still arrive
 * when the fragment is stopped.
 */
internal suspend fun StockHomeFragment.observeNavEvents() =
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectNavEvents()
    }
