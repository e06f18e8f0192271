/*
 * Kotlinx-serialized API response that pairs the code and message from ApiResponse with a typed
 * result payload.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON without result still decodes through its default, but code and message must be present.
 */
@Serializable
data class NPayFamilySocketResponse (
    @SerialName("code")
    override val code: String,
    @SerialName("message")
    override val message: String,
    @SerialName("result")
    val result: NPayFamilySocketResult = NPayFamilySocketResult()
) : ApiResponse
