/*
 * Wraps an estimated-point reply's code, message and result behind PayResponse.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

/**
 * The defaults let kotlinx.serialization decode JSON that lacks any of these keys.
 */
@Serializable
data class MpmEstimatedPointResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: MpmEstimatedPointResult = MpmEstimatedPointResult()
) : PayResponse<MpmEstimatedPointResult>
