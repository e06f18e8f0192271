/*
 * Serializable model that carries a public key string together with a separate string naming its
 * format.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BankPublicKeyRequest(
    val publicKeyFormat: String,
    val publicKey: String
) {
}
