/*
 * Holds the Base64 RSA public key text with its version.
 */
package com.pririnor.welritec.core.bff.cipher.asymmetric

data class BFFPublicKey(
    val authVersion: String,
    val authKey: String,
)
