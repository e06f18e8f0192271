/*
 * Serializable record pairing a node id with a public key string and its cipher information.
 */
package com.pririnor.payapp.common.wear

import com.pririnor.payapp.core.secure.CipherInfo
import kotlinx.serialization.Serializable

@Serializable
data class DeviceRegistrationInfo(
    val nodeId: String,
    val publicKey: String,
    val cipherInfo: CipherInfo
)
