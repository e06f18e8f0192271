package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Code, message and tid must be present; result may be null, so callers must check it.
 */
@Serializable
data class RankDataResponse(
    override val code: String,
    override val message: String,
    val tid: String,
    override val result: RankDataResult?
): ApiResponse
