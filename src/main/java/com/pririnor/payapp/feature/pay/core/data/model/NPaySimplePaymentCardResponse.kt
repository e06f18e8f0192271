/*
 * Card reply with the ApiResponse code and message; result falls back to a default
 * NPaySimplePaymentCardResult when absent.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class NPaySimplePaymentCardResponse(
    override val code: String,
    override val message: String,
    val result: NPaySimplePaymentCardResult = NPaySimplePaymentCardResult(),
) : ApiResponse
