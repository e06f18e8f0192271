/*
 * Serializable envelope implementing BaseResponse with code, message and tid, plus a result that
 * may be null when no payload is sent.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
internal data class GetItemGroupsResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: GetItemGroupsResult?,
) : BaseResponse<GetItemGroupsResult>
