/*
 * Serializable API response that overrides ApiResponse's code and message and adds a payment
 * history action result.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class PaymentHistoryActionResponse(
    override val code: String,
    override val message: String,
    val result: PaymentHistoryActionResult = PaymentHistoryActionResult()
): ApiResponse {
    companion object
}
