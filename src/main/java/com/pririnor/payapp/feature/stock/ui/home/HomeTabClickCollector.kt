package com.pririnor.payapp.feature.stock.ui.home

import analytics.AnalyticsHolder
import com.pririnor.payapp.feature.stock.ui.widget.tab.TabSelection
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class HomeTabClickCollector(
    private val fragment: StockHomeFragment,
) : FlowCollector<TabSelection> {

    override suspend fun emit(value: TabSelection) {
        Logger.log("StockHomeFragment.viewModel.homeTabClickEvent($value)")
        // Switching to another tab logs a "move" click; tapping the current tab logs a "refresh" click.
        if (value != fragment.currentTab) {
            // Any tab other than RECENT is logged as the my tab.
            val logNode = if (value == StockHomeTabDef.RECENT) {
                "Mpayapp.stock/stockhome.movetorecenttab"
            } else {
                "Mpayapp.stock/stockhome.movetomytab"
            }
            Logger.log("Analytics.sendNClickEvent: $logNode")
            AnalyticsHolder.nClickLogger?.send(logNode)
        } else {
            val logNode = if (value == StockHomeTabDef.RECENT) {
                "Mpayapp.stock/stockhome.refreshrecenttab"
            } else {
                "Mpayapp.stock/stockhome.refreshmytab"
            }
            Logger.log("Analytics.sendNClickEvent: $logNode")
            AnalyticsHolder.nClickLogger?.send(logNode)
        }

        // This must follow the comparison above. Assigning earlier would log every click as a
        // refresh.
        fragment.currentTab = value

        // Tabs other than RECENT and MY still send a reload request, with an empty key.
        val reloadKey = when (value) {
            StockHomeTabDef.RECENT -> "key_home_recent"
            StockHomeTabDef.MY -> "key_home_my"
            else -> ""
        }
        fragment.reloadRequestObserver.reloadRequests.send(reloadKey)
    }
}
