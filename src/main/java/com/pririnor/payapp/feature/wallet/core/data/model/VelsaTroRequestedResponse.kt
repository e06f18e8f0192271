/*
 * Holds a decoded reply of code, message and VelsaTroRequestedResult, satisfying the ApiResponse
 * contract.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse
import kotlinx.serialization.Serializable

/**
 * Defaults let kotlinx.serialization decode replies that omit any of these fields.
 */
@Serializable
data class VelsaTroRequestedResponse(
	override val code: String = "",
	override val message: String = "",
	override val result: VelsaTroRequestedResult = VelsaTroRequestedResult(),
) : ApiResponse<VelsaTroRequestedResult>
