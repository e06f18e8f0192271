/*
 * Serializable envelope for the add-group call, filling BaseResponse's code, message, tid and a
 * nullable AddGroupResult.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
data class AddGroupResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: AddGroupResult?,
): BaseResponse<AddGroupResult>
