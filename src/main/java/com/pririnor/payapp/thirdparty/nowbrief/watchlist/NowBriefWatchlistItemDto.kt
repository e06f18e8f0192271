/*
 * Holds one watchlist entry decoded from JSON with kotlinx.serialization. Every constructor
 * property is nullable and defaults to null, so a key absent from the input decodes to null
 * instead of failing. Prices, ratios and volumes stay as text exactly as received, and this class
 * parses no numbers.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class NowBriefWatchlistItemDto(
  public val stockType: String? = null,
  public val stockEndType: String? = null,
  public val itemCode: String? = null,
  @SerialName(value = "reutersCode") public val reutersCode: String? = null,
  @SerialName(value = "symbolCode") public val symbolCode: String? = null,
  @SerialName(value = "stockName") public val stockName: String? = null,
  public val closePrice: String? = null,
  @SerialName(value = "compareToPreviousClosePrice")
  public val compareToPreviousClosePrice: String? = null,
  @SerialName(value = "compareToPreviousPrice")
  public val compareToPreviousPrice: CodeTextNameDto? = null,
  public val fluctuationsRatio: String? = null,
  public val accumulatedTradingVolume: String? = null,
  public val accumulatedTradingValue: String? = null,
  public val accumulatedTradingValueKrwHangeul: String? = null,
  public val marketValueHangeul: String? = null,
  public val isDelisting: Boolean? = null,
  public val tradeStopType: TradeStopTypeDto? = null,
  public val localTradedAt: String? = null,
  public val marketStatus: String? = null,
  public val overMarketPriceInfo: OverMarketPriceInfoDto? = null,
  public val sosok: String? = null,
  public val stockExchangeType: StockExchangeTypeDto? = null,
  public val stockExchangeName: String? = null,
  public val orderNum: Int? = null,
  @SerialName(value = "nationType")
  public val nationType: String? = null,
  public val endUrl: String? = null,
  public val itemLogoUrl: String? = null
) {
  // Serialized, but not part of equals/hashCode/toString/copy
  @SerialName(value = "stockMainUrl")
  public var stockMainUrl: String? = null
}
