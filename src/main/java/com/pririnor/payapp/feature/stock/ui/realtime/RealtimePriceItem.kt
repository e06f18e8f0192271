package com.pririnor.payapp.feature.stock.ui.realtime

/**
 * One item whose realtime price a screen asks for: its key (item code), market ("domestic",
 * "worldstock") and type ("stock", "index").
 */
data class RealtimePriceItem(
    val key: String,
    val market: String,
    val type: String,
)
