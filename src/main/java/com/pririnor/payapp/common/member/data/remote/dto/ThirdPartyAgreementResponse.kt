/*
 * Decodes a third-party agreement reply into BaseResponse: code, message and tid strings plus an
 * optional nested result.
 */
package com.pririnor.payapp.common.member.data.remote.dto

import response.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Result defaults to null, so a body without a "result" key still decodes.
 */
@Serializable
internal data class ThirdPartyAgreementResponse(
    @SerialName("code")
    override val code: String,
    @SerialName("message")
    override val message: String,
    @SerialName("tid")
    override val tid: String,
    @SerialName("result")
    override val result: ThirdPartyAgreementResult? = null,
) : BaseResponse<ThirdPartyAgreementResult>
