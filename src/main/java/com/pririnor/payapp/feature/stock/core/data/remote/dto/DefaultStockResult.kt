package com.pririnor.payapp.feature.stock.core.data.remote.dto

import network.ApiResult
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a body without them still deserializes.
 */
@Serializable
internal data class DefaultStockResult(
    override val failCode: String? = null,
    override val message: String? = null,
) : ApiResult
