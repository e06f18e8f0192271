/*
 * Collects bottom-sheet events into a StateCollector only while the fragment is STARTED.
 * Collection is cancelled on stop and restarted on start.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend inline fun StockHomeMyFragment.collectBottomSheetState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        bottomSheetStateObserver.bottomSheetEvent.collect(StateCollector(this@collectBottomSheetState))
    }
}
