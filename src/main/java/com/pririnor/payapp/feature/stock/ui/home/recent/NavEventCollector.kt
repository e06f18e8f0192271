package com.pririnor.payapp.feature.stock.ui.home.recent

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Stock reload request reached the recent tab: its list goes back to the top.
 */
class NavEventCollector(
    private val fragment: StockHomeRecentFragment,
) : FlowCollector<FeatureNavEvent> {
    override suspend fun emit(value: FeatureNavEvent) {
        fragment.binding.recyclerView.scrollToPosition(0)
    }
}
