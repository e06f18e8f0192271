/*
 * Registration payload pairing a client node id, serialized as "clientId", with a public key.
 */
package com.pririnor.payapp.core.wear.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    @SerialName("clientId")
    val clientNodeId: String,
    val publicKey: String
)
