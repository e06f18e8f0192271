/*
 * Serializable request holding only the public key, its format and the session key.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WalletVirtualAccountPostBasicRequest(
    override val publicKeyFormat: String,
    override val publicKey: String,
    override val sessionKey: String,
) : WalletVirtualAccountPostRequest()
