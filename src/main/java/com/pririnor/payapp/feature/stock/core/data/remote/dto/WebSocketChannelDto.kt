/*
 * Serializable pair of a WebSocket url and an event name.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class WebSocketChannelDto(
    val url: String,
    val event: String
)
