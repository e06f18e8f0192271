/*
 * Handles each home-tab click in three steps. It sends an analytics click event that depends on
 * the clicked tab and on whether that tab was already current. It then records the clicked tab as
 * the fragment's current tab. Last, it emits a reload key for that tab through the fragment's
 * reload request flow.
 */
package com.pririnor.payapp.feature.stock.ui.home

import app.analytics2.Analytics
import com.pririnor.payapp.feature.stock.ui.widget.tab.TabDef
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class HomeTabClickCollector(
    private val fragment: StockHomeFragment,
) : FlowCollector<TabDef> {

    override suspend fun emit(value: TabDef) {
        Logger.log("StockHomeFragment.viewModel.homeTabClickEvent($value)")
        // Switching to another tab logs a "move" click; tapping the current tab logs a "refresh" click.
        if (value != fragment.currentTab) {
            val logNode = if (value == StockHomeTabDef.RECENT) {
                "Mpayapp.stock/stockhome.movetorecenttab"
            } else {
                "Mpayapp.stock/stockhome.movetomytab"
            }
            Logger.log("Analytics.sendNClickEvent: $logNode")
            Analytics.sendSimpleNClickEvent(logNode)
        } else {
            val logNode = if (value == StockHomeTabDef.RECENT) {
                "Mpayapp.stock/stockhome.refreshrecenttab"
            } else {
                "Mpayapp.stock/stockhome.refreshmytab"
            }
            Logger.log("Analytics.sendNClickEvent: $logNode")
            Analytics.sendSimpleNClickEvent(logNode)
        }

        // This update must run after the move/refresh check, which compares the click against the
        // previous tab; if it ran earlier, every click would be logged as a refresh.
        fragment.currentTab = value

        // A reload key is emitted for each click, whether it was a move or a refresh: RECENT gives
        // key_home_recent and MY gives key_home_my.
        val reloadKey = when (value) {
            StockHomeTabDef.RECENT -> "key_home_recent"
            StockHomeTabDef.MY -> "key_home_my"
            else -> ""
        }
        fragment.reloadRequestObserver.flow.emit(reloadKey)
    }
}
