package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * code, message and tid are required strings; result may be null.
 */
@Serializable
data class CreateWebSocketChannelResponse(
    override val code: String,
    override val message: String,
    val tid: String,
    override val result: CreateWebSocketChannelResult?
): ApiResponse
