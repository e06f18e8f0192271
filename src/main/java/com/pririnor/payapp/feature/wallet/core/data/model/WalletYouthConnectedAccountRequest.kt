/*
 * Serializable request body sending a public key with the name of its format.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WalletYouthConnectedAccountRequest(
    val publicKeyFormat: String,
    val publicKey: String
)
