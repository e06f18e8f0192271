/*
 * Wraps a recent-payments result in the ApiResponse envelope alongside a code and message.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse
import kotlinx.serialization.Serializable

/**
 * Only result is required when decoding; code and message default to empty strings.
 */
@Serializable
data class VelsaTroRecentlyPaymentResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: VelsaTroRecentlyPaymentResult
) : ApiResponse<VelsaTroRecentlyPaymentResult>
