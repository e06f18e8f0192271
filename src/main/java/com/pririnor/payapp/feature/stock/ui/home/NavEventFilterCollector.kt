/*
 * Passes on to a downstream collector only those FeatureNavEvents that are named "Stock", whose
 * args resolve to "reload", and that arrive while the fragment's rankingCardCount is not 3. All
 * other events are dropped.
 */
package com.pririnor.payapp.feature.stock.ui.home

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import kotlinx.coroutines.flow.FlowCollector
import navigation.NavTarget

class NavEventFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val fragment: StockHomeFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as FeatureNavEvent
        // Only "reload" events for the stock feature are passed on
        if ("Stock" == value.name && NavTarget.fromArgs(value.args) == "reload") {
            // Forwarding stops only at a count of exactly 3; for example, 2 or 4 still pass.
            if (3 != fragment.rankingCardCount) {
                downstream.emit(value)
            }
        }
    }

}
