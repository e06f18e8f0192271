/*
 * Serializable response wrapper that fills BaseResponse's code, message and tid, with a MyPageDto
 * result that may be null.
 */
package com.pririnor.payapp.feature.realestate.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
data class MyPageResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: MyPageDto?,
) : BaseResponse<MyPageDto>
