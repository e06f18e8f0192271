/*
 * Serializable response envelope that fills BaseResponse with code, message and tid strings and a
 * nullable PopularSearchResult payload.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
data class PopularSearchResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: PopularSearchResult?
) : BaseResponse<PopularSearchResult>
