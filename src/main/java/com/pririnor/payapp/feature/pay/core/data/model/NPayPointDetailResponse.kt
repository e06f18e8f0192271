/*
 * Models a serializable API response with a code, a message and a point-detail result.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * A payload with no result field decodes to the default NPayPointDetailResult().
 */
@Serializable
data class NPayPointDetailResponse(
    override val code: String,
    override val message: String,
    val result: NPayPointDetailResult = NPayPointDetailResult(),
) : ApiResponse
