package com.pririnor.payapp.feature.stock.ui.ranking

import app.analytics2.Analytics
import com.pririnor.payapp.feature.stock.ui.common.NationType

/**
 * Click codes of the ranking screen: "Mpayapp.stock/korrank.<eventKey>" for the Korean
 * ranking, "Mpayapp.stock/usarank.<eventKey>" for the US one.
 */
object StockRankingAnalytics {
    fun sendClick(nationType: NationType, eventKey: String) {
        val prefix = if (nationType == NationType.USA) "Mpayapp.stock/usarank." else "Mpayapp.stock/korrank."
        Analytics.sendSimpleNClickEvent(prefix + eventKey)
    }

    /** A [action] ("tab") of the category [eventKey] was used. */
    fun sendClickWithTab(nationType: NationType, eventKey: String, action: String) {
        sendClick(nationType, eventKey + action)
    }

    /** A sub-category tab of the category [eventKey] was chosen. */
    fun sendSubCategoryClick(nationType: NationType, eventKey: String, subCategoryEventKey: String) {
        sendClick(nationType, eventKey + subCategoryEventKey)
    }
}
