/*
 * Sealed base declaring the three key strings that every subclass must override, readable without
 * knowing the variant.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
sealed class WalletVirtualAccountPostRequest {
    abstract val publicKeyFormat: String
    abstract val publicKey: String
    abstract val sessionKey: String
}
