package com.pririnor.payapp.feature.stock.core.domain.entity

/**
 * The ranked items of one rank key.
 */
data class RankingResponse(
    val items: List<RankItem>,
)
