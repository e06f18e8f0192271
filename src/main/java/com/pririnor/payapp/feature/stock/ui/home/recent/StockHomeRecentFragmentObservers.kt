/*
 * Collects navigation, reload-request and bottom-sheet flows for StockHomeRecentFragment. The
 * bottom-sheet collector writes lastStatus, which the navigation collector reads to drop "Stock"
 * reload events while the sheet is fully expanded.
 */
package com.pririnor.payapp.feature.stock.ui.home.recent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.filterNotNull
import navigation.NavTarget
import logging.Logger

suspend fun StockHomeRecentFragment.observeCreatedFlows() {
    // Collection is cancelled when the fragment falls below CREATED and restarts on re-entry.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        featureNavigator.navEvents().filterNotNull().collect { event ->
            if (event.name == "Stock" && NavTarget.fromArgs(event.args) == "reload" && lastStatus != BottomSheetBehavior.STATE_EXPANDED) {
                NavEventCollector(this@observeCreatedFlows).emit(event)
            }
        }
    }
}

suspend fun StockHomeRecentFragment.observeStartedFlows() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        reloadRequestObserver.flow.collect { key ->
            if (key == "key_home_recent") {
                Logger.instance.log("StockHomeRecentFragment.reloadRequestObserver.reloadRequest($key): ${lifecycle.currentState}")

                // The second argument tells reloadIfVisible whether the screen is resumed, since
                // it may only be started here.
                reloadIfVisible(true, lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            }
        }
    }
}

suspend fun StockHomeRecentFragment.observeBottomSheetState() {
    // Without repeatOnLifecycle, this collects for as long as the calling coroutine lives.
    bottomSheetStateObserver.bottomSheetEvent.collect { newState ->
        val previousState = lastStatus
        // Saved before the check, so previousState still holds the old value for the
        // expanded-to-half transition.
        lastStatus = newState

        // Sheet moved from fully expanded down to half expanded while this screen is resumed
        if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED && previousState == BottomSheetBehavior.STATE_EXPANDED && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            onReturnedToTop()
        }
    }
}
