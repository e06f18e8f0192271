/*
 * Serializable history response that adds a result to ApiResponse's code and message; when the
 * result field is absent, it decodes to a default-constructed PaymentBundledHistoryResult.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
public data class PaymentBundledHistoryResponse(
    override val code: String,
    override val message: String,
    val result: PaymentBundledHistoryResult = PaymentBundledHistoryResult(),
) : ApiResponse
