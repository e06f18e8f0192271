/*
 * Response model that satisfies ApiResponse through code and message and carries a result object.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * If the JSON has no result field, decoding uses a default-constructed result instead of failing.
 */
@Serializable
data class NPayExQrTransactionIdResponse(
    override val code: String,
    override val message: String,
    val result: NPayExQrTransactionIdResult = NPayExQrTransactionIdResult()
) : ApiResponse
