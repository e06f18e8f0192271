/*
 * Serializable response envelope: code and message default to empty strings when missing from the
 * payload, while result has no default and must be present.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class VelsaTroRequestFinishedResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: VelsaTroRequestFinishedResult,
): ApiResponse<VelsaTroRequestFinishedResult>
