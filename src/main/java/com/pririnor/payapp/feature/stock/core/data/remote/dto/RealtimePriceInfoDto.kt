/*
 * Serializable batch of realtime quotes, sent together with a pollingInterval value.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RealtimePriceInfoDto(
    val pollingInterval: Long,
    val items: List<RealtimePriceDto>
)
