package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only result may be null; a missing code, message or tid fails deserialization.
 */
@Serializable
internal data class GetItemGroupsResponse(
    override val code: String,
    override val message: String,
    val tid: String,
    override val result: GetItemGroupsResult?,
) : ApiResponse<GetItemGroupsResult>
