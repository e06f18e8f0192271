/*
 * Immutable value describing one stock for display, where only price and dividend info may be
 * omitted at construction and the other nullable sections must be passed explicitly.
 */
package com.pririnor.payapp.feature.stock.core.domain.entity

import java.io.Serializable

/**
 * Java serialization of an instance also writes every non-null nested value, so each of those
 * types must be Serializable too, or writing fails with NotSerializableException.
 */
data class StockItem(
    val itemCode: String,
    val nationType: String,
    val itemName: String,
    val stockType: String,
    val stockEndType: String,
    val priceType: RankPriceType,
    val priceInfo: StockPriceInfo? = null,
    val dividendInfo: DividendInfo? = null,
    val endUrl: String,
    val market: String?,
    val isInterested: Boolean,
    val stockLogoUrl: String,
    val stockFallbackLogoBgColor: String,
    val stockFallbackLogoText: String,
    val holdingStockEvalAmountInfo: HoldingStockEvalAmountInfo?,
    val openTalkInfo: OpenTalkInfo?,
    val banner: Banner?,
    val investmentInfoUrl: String?,
) : Serializable
