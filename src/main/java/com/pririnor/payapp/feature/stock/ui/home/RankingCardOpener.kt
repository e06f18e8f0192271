/*
 * Opens a ranking card's URL in the stock web view. First it logs and sends a click code chosen by
 * card type: "STOCK" and "RESEARCH" each have their own code. Any other type opens the URL without
 * sending analytics.
 */
package com.pririnor.payapp.feature.stock.ui.home

import app.analytics2.Analytics
import logging.Logger

class RankingCardOpener(
    private val fragment: StockHomeFragment,
) : (String, String) -> Unit {
    override fun invoke(type: String, endUrl: String) {
        if (type == "STOCK") {
            val fullClickCode = "Mpayapp.stock/stockhome.rankingcardstock"
            Logger.instance.log("Analytics.sendNClickEvent: $fullClickCode")
            Analytics.sendSimpleNClickEvent(fullClickCode)
        } else if (type == "RESEARCH") {
            val fullClickCode = "Mpayapp.stock/stockhome.researchcard"
            Logger.instance.log("Analytics.sendNClickEvent: $fullClickCode")
            Analytics.sendSimpleNClickEvent(fullClickCode)
        }
        // requireContext throws if the fragment is not attached.
        val context = fragment.requireContext()
        fragment.stockWebViewLauncher.open(context, endUrl)
    }
}
