/*
 * Models the top-level point draw reply, implementing ApiResponse through its code and message.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The result field has no default, so decoding fails when the result key is absent.
 */
@Serializable
data class NPayPointDrawResponse(
    @SerialName("code")
    override val code: String,
    @SerialName("message")
    override val message: String,
    @SerialName("result")
    val result: NPayPointDrawResponseResult
) : ApiResponse
