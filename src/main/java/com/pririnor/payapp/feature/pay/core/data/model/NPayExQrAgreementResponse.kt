/*
 * Response that pairs the ApiResponse code and message with a nested agreement result.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the JSON has no "result" key, an all-default result is decoded instead, so result is never
 * null.
 */
@Serializable
data class NPayExQrAgreementResponse(
    @SerialName("code")
    override val code: String,
    @SerialName("message")
    override val message: String,
    @SerialName("result")
    val result: NPayExQrAgreementResult = NPayExQrAgreementResult(),
) : ApiResponse
