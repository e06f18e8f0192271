/*
 * Serializable API reply that carries a code, a message and a BizWalletArtsResult through
 * ApiResponse; no field has a default, so decoding needs all three keys.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class BizWalletArtsResponse(override val code: String, override val message: String, override val result: BizWalletArtsResult) : ApiResponse<BizWalletArtsResult>
