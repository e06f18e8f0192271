/*
 * Payload of that response: optional ResponseFailure fields plus the index list, which decodes as
 * empty when absent.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.Serializable

@Serializable
data class MajorIndicesResult(
    override val failCode: String? = null,
    override val message: String? = null,
    val data: List<StockIndexDto> = emptyList(),
) : ResponseFailure
