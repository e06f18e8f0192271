/*
 * Types an ApiResponse envelope whose result is a HasBizWalletResult.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when code, message or result is missing.
 */
@Serializable
data class HasBizWalletResponse(
    @SerialName("code")
    override val code: String,
    @SerialName("message")
    override val message: String,
    @SerialName("result")
    override val result: HasBizWalletResult,
) : ApiResponse<HasBizWalletResult>
