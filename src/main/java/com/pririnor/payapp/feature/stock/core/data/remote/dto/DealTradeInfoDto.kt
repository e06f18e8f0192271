/*
 * Serializable trade values for foreign, institutional and personal participants, each a Long.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DealTradeInfoDto(
    val foreignValue: Long,
    val institutionalValue: Long,
    val personalValue: Long
)
