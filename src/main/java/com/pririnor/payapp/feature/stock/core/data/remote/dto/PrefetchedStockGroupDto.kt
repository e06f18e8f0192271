/*
 * Serializable stock group: id, name, category type, a StockItemDto list and a separately supplied
 * totalItemCount, not computed from the list.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PrefetchedStockGroupDto(
    val groupId: Int,
    val groupName: String,
    val totalItemCount: Int,
    val categoryType: String,
    val stocks: List<StockItemDto>
)
