package com.pririnor.payapp.feature.stock.ui.home

import app.analytics2.Analytics
import logging.Logger

internal class RankingCardSwipeListener(
    private val fragment: StockHomeFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // The first call is skipped; only later page changes are logged.
        if (fragment.unusedFlag) {
            val code = "Mpayapp.stock/stockhome.rankingcardswipe"
            Logger.log("Analytics.sendNClickEvent: $code")
            // When nClickLogger is null, nothing is sent, but the Logger line is still written.
            Analytics.sendSimpleNClickEvent(code)
        }
        // Set after the check, so the first call only arms logging.
        fragment.unusedFlag = true
    }
}
