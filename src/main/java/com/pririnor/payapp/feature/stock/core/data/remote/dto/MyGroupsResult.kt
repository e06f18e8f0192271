/*
 * Holds the groups list read from the JSON key "data", plus optional failCode and message; every
 * field has a default, so an empty object decodes.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyGroupsResult(
    override val failCode: String? = null,
    override val message: String? = null,
    @SerialName("data")
    val groups: List<StockGroupDto> = emptyList()
) : ResponseFailure
