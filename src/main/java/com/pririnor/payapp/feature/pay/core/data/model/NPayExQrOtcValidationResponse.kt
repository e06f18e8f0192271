/*
 * Holds the code and message that ApiResponse requires, plus a nested NPayExQrOtcValidationResult,
 * all serializable through kotlinx.serialization.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class NPayExQrOtcValidationResponse(
    override val code: String,
    override val message: String,
    val result: NPayExQrOtcValidationResult
): ApiResponse {

}
