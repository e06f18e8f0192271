/*
 * Handles the amount show/hide toggle: it sends an on or off click event, stores the choice in the
 * fragment's amount visibility observer, then refreshes the list.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.feature.stock.ui.home.StockHomeListAdapter
import app.analytics2.Analytics
import logging.Logger

internal class AmountVisibilityChangeListener(
    private val fragment: StockHomeMyFragment,
    private val recyclerView: RecyclerView,
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        val nClick = if (isChecked) "Mpayapp.stock/stockhome.priceon" else "Mpayapp.stock/stockhome.priceoff"
        Logger.log("Analytics.sendNClickEvent: $nClick")
        Analytics.sendSimpleNClickEvent(nClick)

        // The value is set before the refresh. If the adapter is not a StockHomeListAdapter, the
        // safe cast gives null and nothing is refreshed.
        fragment.amountVisibilityObserver.visible.value = isChecked
        ((recyclerView.adapter as? StockHomeListAdapter))?.refresh()
    }
}
