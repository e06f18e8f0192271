/*
 * Top-level JSON response: code and message fill the ApiResponse contract, while result holds the
 * nested payload, so the string is reached as result.rule.result.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MpmQrRulesResourceResponse(
    @SerialName("code")
    override val code: String,
    @SerialName("message")
    override val message: String,
    @SerialName("result")
    val result: MpmQrRulesResourceResult
) : ApiResponse
