/*
 * Decodes a response envelope with required code, message and tid strings and a result that may be
 * JSON null, typed through BaseResponse.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
data class MyGroupsResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: MyGroupsResult?
) : BaseResponse<MyGroupsResult>
