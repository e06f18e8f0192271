/*
 * Holds a stock index quote as a Serializable realtime item whose price fields are mutable, so a
 * new price can be set on the same object.
 */
package com.pririnor.payapp.feature.stock.ui.realtime

import com.pririnor.payapp.feature.stock.core.domain.entity.DealTrendInfo
import com.pririnor.payapp.feature.stock.core.domain.entity.StockItem2
import com.pririnor.payapp.feature.stock.core.domain.entity.StockPriceInfo
import java.io.Serializable

data class StockIndexRealtime(
    val itemCode: String,
    val name: String,
    var priceInfo: StockPriceInfo,
    val dealTrendInfo: DealTrendInfo?,
    val delayTime: Long,
    val delayTimeName: String,
    val endUrl: String,
    val marketStatus: String,
    var needPriceUpdate: Boolean = false,
    var newPriceInfo: StockPriceInfo? = null,
) : Serializable {
    companion object {
        /**
         * Copies each StockItem2 field one to one. needPriceUpdate and newPriceInfo are left at
         * their defaults, false and null, so a freshly built item starts with no pending price and
         * priceInfo as its only price.
         */
        fun fromStockItem(stockItem: StockItem2): StockIndexRealtime {
            return StockIndexRealtime(
                itemCode = stockItem.itemCode,
                name = stockItem.name,
                priceInfo = stockItem.priceInfo,
                dealTrendInfo = stockItem.dealTrendInfo,
                delayTime = stockItem.delayTime,
                delayTimeName = stockItem.delayTimeName,
                endUrl = stockItem.endUrl,
                marketStatus = stockItem.marketStatus
            )
        }
    }
}
