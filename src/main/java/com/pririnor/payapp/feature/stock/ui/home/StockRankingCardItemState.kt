package com.pririnor.payapp.feature.stock.ui.home

import com.pririnor.payapp.feature.stock.ui.realtime.StockItemRealtime

/**
 * One rolling line of a ranking card: an analyst opinion, a view count, a plain text or the
 * stock's live price.
 */
data class StockRankingCardItemState(
    val isOpinion: Boolean,
    val text: String?,
    val subInfo: SubInfo?,
    val realtime: StockItemRealtime?,
) {
    /**
     * For an opinion, [key] is the opinion shown; otherwise [text] is the label and [count] the
     * number of views.
     */
    data class SubInfo(
        val key: String,
        val text: String,
        val count: Int,
    )
}
