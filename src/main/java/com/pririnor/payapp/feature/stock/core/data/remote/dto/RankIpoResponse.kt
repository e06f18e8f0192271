package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only result is nullable; code, message and tid have no defaults.
 */
@Serializable
internal data class RankIpoResponse(
    override val code: String,
    override val message: String,
    val tid: String,
    override val result: IpoResult?
) : ApiResponse
