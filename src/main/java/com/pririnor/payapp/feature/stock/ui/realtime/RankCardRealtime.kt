/*
 * Serializable card for one ranked stock entry, holding its rank position, display texts and a
 * reassignable realtime stock item.
 */
package com.pririnor.payapp.feature.stock.ui.realtime

import java.io.Serializable

/**
 * 랭킹 관련 아이템 카드 객체.
 */
data class RankCardRealtime(
    val no: Int,
    val ranking: Int,
    val ageRange: String?,
    var stockItemRealtime: StockItemRealtime,
    val rankKey: String,
    val nationType: String,
    val rankingType: String,
    val rankingIcon: String,
    val rankingTitle: String,
    val rankingDescription: String,
) : Serializable {
    /**
     * An empty companion lets extension functions be declared on RankCardRealtime.Companion.
     */
    companion object
}
