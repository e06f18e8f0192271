/*
 * Serializable list of IpoItemDto entries labelled by a type string; decoding needs both fields.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IpoDataDto(
    val type: String,
    val items: List<IpoItemDto>,
)
