/*
 * Research section payload; with no defaults, decoding needs type, title and items present.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ResearchDataDto(
    val type: String,
    val title: String,
    val items: List<ResearchItemDto>
)
