package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * The wire form of ResearchItem.
 */
@Serializable
data class ResearchItemDto(
    val url: String,
)
