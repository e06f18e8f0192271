/*
 * One ranked stock entry; rankingDescription alone is optional, and every other field must be
 * present when decoding.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RankItemDto(
    val no: Int,
    val ranking: Int,
    val rankingValue: Float,
    val rankingDescription: String? = null,
    val stock: StockItemDto,
)
