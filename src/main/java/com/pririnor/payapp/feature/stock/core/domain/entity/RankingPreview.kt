package com.pririnor.payapp.feature.stock.core.domain.entity

/**
 * The ranking preview items and how long to wait before asking again (null: stop polling).
 */
data class RankingPreview(
    val items: List<RankItem>,
    val pollIntervalMillis: Long?,
)
