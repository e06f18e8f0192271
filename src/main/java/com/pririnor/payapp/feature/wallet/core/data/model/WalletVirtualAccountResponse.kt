/*
 * Serializable envelope for the wallet virtual account reply, holding code, message and result,
 * with defaults so that missing JSON keys still decode.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class WalletVirtualAccountResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: WalletVirtualAccountResult = WalletVirtualAccountResult(),
) : ApiResponse<WalletVirtualAccountResult> {
    override fun isValid(): Boolean = super.isValid()
}
