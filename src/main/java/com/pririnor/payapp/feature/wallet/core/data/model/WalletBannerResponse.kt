/*
 * Serializable wallet banner envelope: a status code, a message and the banner result, read
 * through the shared ApiResponse contract.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class WalletBannerResponse(
    override val code: String,
    override val message: String,
    override val result: WalletBannerResult
) : ApiResponse<WalletBannerResult>
