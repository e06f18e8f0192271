/*
 * Serializable holder pairing a wrapped DEK and encrypted text with their DEK and KEK version
 * strings.
 */
package com.pririnor.welritec.core.bff.cipher.asymmetric.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class BFFCheckWrappedDekRequest(
    val dekVersion: String,
    val kekVersion: String,
    val wrappedDek: String,
    val encryptedText: String
)
