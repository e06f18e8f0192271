package com.pririnor.payapp.feature.stock.core.domain.entity

/**
 * A ranking card of the stock home; [type] says what it shows (a ranking or a research report).
 */
data class RankRichCard(
    val type: String,
)
