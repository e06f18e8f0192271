/*
 * Serializable envelope for the major indices call, pairing code, message and tid with a nullable
 * MajorIndicesResult payload.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
data class MajorIndicesResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: MajorIndicesResult?,
) : BaseResponse<MajorIndicesResult>
