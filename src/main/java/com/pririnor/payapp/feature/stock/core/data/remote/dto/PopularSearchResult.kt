/*
 * Serializable payload joining ResponseFailure's optional failCode and message with a
 * SearchHistoryDto list; every field falls back to its default when absent.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.Serializable

@Serializable
data class PopularSearchResult(
    override val failCode: String? = null,
    override val message: String? = null,
    val data: List<SearchHistoryDto> = emptyList()
) : ResponseFailure
