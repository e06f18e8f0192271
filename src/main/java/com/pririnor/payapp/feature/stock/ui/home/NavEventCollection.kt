/*
 * Turns feature navigator events into fragment navigation while the lifecycle is at least CREATED,
 * restarting collection each time it is CREATED again. Most destinations use global directions,
 * while settings uses a stock-home action and detail uses a home action.
 */
package com.pririnor.payapp.feature.stock.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.filter

internal suspend fun StockHomeFragment.collectNavEvents() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        // Only PlatformNavEvent values pass the filter, and of those only
        // PlatformStockHomeNavEvent leads to navigation. ToRank forwards its rank type and market,
        // ToDetail forwards its code and ad flag, and ToMyEnquiry and other platform events do
        // nothing.
        featureNavigator.events
            .filter { event -> event is PlatformNavEvent }
            .collect { event ->
                when (event) {
                    is PlatformNavEvent.PlatformStockHomeNavEvent -> when (event) {
                        is HomeNavEvent.ToSearch -> navigate(HomeFragmentJobDirections.globalToStockSearch())
                        is HomeNavEvent.ToRecent -> navigate(HomeFragmentJobDirections.globalToStockRecent())
                        is HomeNavEvent.ToRank -> navigate(HomeFragmentJobDirections.globalToStockRank(event.rankType, event.market))
                        is HomeNavEvent.ToMyList -> navigate(HomeFragmentJobDirections.globalToStockMylist())
                        is HomeNavEvent.ToBookmark -> navigate(HomeFragmentJobDirections.globalToStockBookmark())
                        is HomeNavEvent.ToSetting -> navigate(StockHomeFragmentDirections.actionStockHomeToSetting())
                        is HomeNavEvent.ToDetail -> navigate(HomeFragmentDirections.homeToPlatformStockDetail(event.code, event.isAdDetailNoEvent))
                        is HomeNavEvent.ToMyEnquiry -> Unit
                    }
                    else -> Unit
                }
            }
    }
}
