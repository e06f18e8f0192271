/*
 * Serializable request that pairs a session key with an auth method; neither field has a default.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WalletVirtualAccountResumeRequest(
    val sessionKey: String,
    val authMethod: String,
)
