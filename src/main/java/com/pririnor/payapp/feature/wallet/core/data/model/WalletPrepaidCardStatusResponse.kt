/*
 * Prepaid card status reply implementing ApiResponse; code, message and result have no defaults,
 * so decoding needs all three keys.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class WalletPrepaidCardStatusResponse(
    override val code: String,
    override val message: String,
    override val result: WalletPrepaidCardStatusResult,
) : ApiResponse<WalletPrepaidCardStatusResult>
