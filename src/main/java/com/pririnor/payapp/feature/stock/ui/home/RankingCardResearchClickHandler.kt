/*
 * Handles a click on a research item. It logs and sends the research-card click code, the same
 * code RankingCardOpener sends for "RESEARCH", then opens the item's url in the stock web view.
 */
package com.pririnor.payapp.feature.stock.ui.home

import com.pririnor.payapp.feature.stock.core.domain.entity.ResearchItem
import app.analytics2.Analytics
import logging.Logger

class RankingCardResearchClickHandler(
    private val fragment: StockHomeFragment,
) : (ResearchItem) -> Unit {
    override fun invoke(researchItem: ResearchItem) {
        val fullClickCode = "Mpayapp.stock/stockhome.researchcard"
        Logger.instance.log("Analytics.sendNClickEvent: $fullClickCode")
        Analytics.sendSimpleNClickEvent(fullClickCode)
        val context = fragment.requireContext()
        fragment.stockWebViewLauncher.open(context, researchItem.url)
    }
}
