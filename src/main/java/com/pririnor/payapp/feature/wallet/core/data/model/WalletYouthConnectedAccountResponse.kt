/*
 * Serializable ApiResponse carrying a code, a message and a typed account result.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional when decoding.
 */
@Serializable
data class WalletYouthConnectedAccountResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: WalletYouthConnectedAccountResult = WalletYouthConnectedAccountResult()
) : ApiResponse<WalletYouthConnectedAccountResult>
