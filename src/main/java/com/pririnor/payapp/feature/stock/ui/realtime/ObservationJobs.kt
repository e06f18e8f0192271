/*
 * Holds the four realtime subscription jobs, each null until set. cancel stops whichever jobs are
 * set and leaves the references in place.
 */
package com.pririnor.payapp.feature.stock.ui.realtime

import kotlinx.coroutines.Job

/**
 * The four realtime price subscriptions StockRealtimePricePatcher.observe starts.
 */
class ObservationJobs {
    var domesticStock: Job? = null
    var domesticIndex: Job? = null
    var worldStock: Job? = null
    var worldIndex: Job? = null

    fun cancel() {
        domesticStock?.cancel()
        domesticIndex?.cancel()
        worldStock?.cancel()
        worldIndex?.cancel()
    }
}
