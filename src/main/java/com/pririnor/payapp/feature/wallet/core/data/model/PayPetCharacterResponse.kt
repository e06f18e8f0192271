/*
 * Decodes a pet character reply into the shared ApiResponse shape of code, message and result.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to empty strings or a PayPetCharacterResult built with no arguments.
 */
@Serializable
data class PayPetCharacterResponse(
    @SerialName("code")
    override val code: String = "",
    @SerialName("message")
    override val message: String = "",
    @SerialName("result")
    override val result: PayPetCharacterResult = PayPetCharacterResult()
) : ApiResponse<PayPetCharacterResult>
