/*
 * Holds RSA key data as strings; every field has a default, so missing keys still deserialize.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GetRsaKeyResult(
    val modulus: String = "",
    val exponent: String = "",
    val pubNum: String = "",
    val publicKey: String = "",
)
