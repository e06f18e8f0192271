package com.pririnor.payapp.feature.stock.ui.realtime

/**
 * What a stock row needs to draw its logo (or the fallback logo) and its kind.
 */
interface StockDisplayInfo {
    val stockEndType: String
    val stockLogoUrl: String
    val stockFallbackLogoBgColor: String
    val stockFallbackLogoText: String
}
