/*
 * Serializable request with the same three key fields as the basic request, plus an extra fdsUuid
 * string.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WalletVirtualAccountPostComplexRequest(
    override val publicKeyFormat: String,
    override val publicKey: String,
    override val sessionKey: String,
    val fdsUuid: String,
) : WalletVirtualAccountPostRequest()
