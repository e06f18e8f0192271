/*
 * Serializable banner reply that fills the BaseResponse envelope (code, message, tid). Its result
 * is nullable, so callers must handle a reply that carries no BannerResultDto.
 */
package com.pririnor.payapp.feature.realestate.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
data class BannerResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: BannerResultDto?,
) : BaseResponse<BannerResultDto>
