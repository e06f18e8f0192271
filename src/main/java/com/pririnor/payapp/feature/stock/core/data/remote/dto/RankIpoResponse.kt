/*
 * Serializable response envelope whose code, message and tid must be present when decoding, while
 * the IpoResult body may be null.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
internal data class RankIpoResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: IpoResult?
) : BaseResponse<IpoResult>
