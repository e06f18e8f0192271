package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * Top-level code and message fulfil ApiResponse; decoding fails when result is absent.
 */
@Serializable
data class NPayFamilyPaymentStateResponse(
    override val code: String,
    override val message: String,
    val result: NPayFamilyPaymentStateResult,
) : ApiResponse
