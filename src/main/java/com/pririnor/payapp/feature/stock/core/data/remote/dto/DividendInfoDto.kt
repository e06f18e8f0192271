/*
 * Serializable dividend details whose amount, rate and date all arrive as required strings.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class DividendInfoDto(
    val dividend: String,
    val dividendRate: String,
    val dividendDate: String,
)
