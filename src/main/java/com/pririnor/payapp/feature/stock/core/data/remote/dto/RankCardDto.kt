/*
 * Serializable shape of one ranked stock card: a nested StockItemDto plus its rank position and
 * display labels.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must be present to decode; only ageRange may hold null.
 */
@Serializable
internal data class RankCardDto(
    val nationType: String,
    val no: Int,
    val ranking: Int,
    val ageRange: String?,
    val stock: StockItemDto,
    val rankKey: String,
    val rankingType: String,
    val rankingIcon: String,
    val rankingTitle: String,
    val rankingDescription: String,
)
