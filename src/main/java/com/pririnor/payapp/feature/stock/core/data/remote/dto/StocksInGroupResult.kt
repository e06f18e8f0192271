/*
 * Carries the stock list and the optional failure details of a stocks-in-group reply.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.ResponseFailure

/**
 * Absent fields decode to null failure details and an empty stock list.
 */
@Serializable
data class StocksInGroupResult(
    override val failCode: String? = null,
    override val message: String? = null,
    val data: List<StockItemDto> = emptyList()
) : ResponseFailure
