/*
 * Serializable result of creating a WebSocket channel, with optional failure details.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.Serializable

/**
 * The channel has no default, so decoding fails without it.
 */
@Serializable
data class CreateWebSocketChannelResult(
    override val failCode: String? = null,
    override val message: String? = null,
    val channel: WebSocketChannelDto
) : ResponseFailure
