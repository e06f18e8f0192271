/*
 * Serializable payment response carrying only ApiResponse's code and message, with no result
 * payload.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
public data class PayRightAwayPaymentResponse(
    override val code: String,
    override val message: String
) : ApiResponse
