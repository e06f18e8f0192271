package com.pririnor.payapp.feature.stock.core.domain.entity

/**
 * A market index as the major-index list shows it.
 */
data class StockItem2(
    val itemCode: String,
    val name: String,
    val priceInfo: StockPriceInfo,
    val dealTrendInfo: DealTrendInfo?,
    val delayTime: Long,
    val delayTimeName: String,
    val endUrl: String,
    val marketStatus: String,
    /** The index's kind as the price server names it ("index", "futures"). */
    val type: String,
    /** The price server's market of the index: "domestic" or "worldstock". */
    val market: String,
)
