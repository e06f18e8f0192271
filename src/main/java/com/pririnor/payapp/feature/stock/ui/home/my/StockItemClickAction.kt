/*
 * Sends a fixed click event, then opens a tapped stock's page in the fragment's web view. The
 * group captured at construction decides which URL is used.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import app.analytics2.Analytics
import com.pririnor.payapp.feature.stock.core.domain.entity.StockGroup
import com.pririnor.payapp.feature.stock.ui.realtime.StockItemRealtime
import logging.Logger

class StockItemClickAction(
    private val stockGroup: StockGroup,
    private val fragment: StockHomeMyFragment
) : (StockItemRealtime, Boolean) -> Unit {
    override fun invoke(item: StockItemRealtime, investInfo: Boolean) {
        val nclickCode = "Mpayapp.stock/stockhome.mylist"
        Logger.log("Analytics.sendNClickEvent: $nclickCode")
        Analytics.sendSimpleNClickEvent(nclickCode)
        // Only group id -3 with investInfo true uses investmentInfoUrl, and it falls back to
        // endUrl when that is null. Every other case uses endUrl.
        val url = if (stockGroup.id == -3) {
            if (investInfo) {
                val investmentInfoUrl = item.investmentInfoUrl
                investmentInfoUrl ?: item.endUrl
            } else {
                item.endUrl
            }
        } else {
            item.endUrl
        }
        fragment.webViewLauncher.open(fragment.requireContext(), url)
    }
}
