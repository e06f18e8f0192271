/*
 * One ranked stock with its rank, value and optional description.
 */
package com.pririnor.payapp.feature.stock.core.domain.entity

data class RankItem(
    val no: Int,
    val ranking: Int,
    val rankingValue: Float,
    val rankingDescription: String?,
    val stock: StockItem,
)
