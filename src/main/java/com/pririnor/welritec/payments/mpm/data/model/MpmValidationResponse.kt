/*
 * Wraps a validation reply as an ApiResponse, and uses an empty result when none is present.
 */
package com.pririnor.welritec.payments.mpm.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class MpmValidationResponse(
    override val code: String,
    override val message: String,
    override val result: MpmValidationResult = MpmValidationResult(),
) : ApiResponse {
    /**
     * Success and completion use the same check on code, so they always agree.
     */
    override fun isSuccess(): Boolean = code == ""
    override fun isCompleted(): Boolean = code == ""
}
