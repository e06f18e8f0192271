/*
 * Envelope for the message-cards reply in the shared ApiResponse form of code, message and result.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when keys are absent.
 */
@Serializable
data class VelsaTroMessageCardsResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: VelsaTroMessageCardsResult = VelsaTroMessageCardsResult(),
) : ApiResponse<VelsaTroMessageCardsResult>
