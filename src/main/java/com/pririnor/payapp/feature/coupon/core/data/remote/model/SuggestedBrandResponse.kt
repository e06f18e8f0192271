/*
 * Adds the brand payload to ApiResponse's code and message; result has no default, so it must be
 * present in the JSON.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import api.ApiResponse

@Serializable
data class SuggestedBrandResponse(
    override val code: String,
    override val message: String,
    val result: SuggestedBrandResult,
) : ApiResponse
