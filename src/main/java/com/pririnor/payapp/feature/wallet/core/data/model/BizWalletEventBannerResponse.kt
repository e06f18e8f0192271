/*
 * Serializable response envelope with a code, a message and a banner result, filling the
 * ApiResponse contract with BizWalletEventBannerResult as its payload.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class BizWalletEventBannerResponse(
    override val code: String,
    override val message: String,
    override val result: BizWalletEventBannerResult
) : ApiResponse<BizWalletEventBannerResult>
