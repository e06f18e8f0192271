/*
 * Serializable value holding a cipher's algorithm, transformation and encoded init vector and key.
 */
package com.pririnor.payapp.core.secure

import kotlinx.serialization.Serializable

@Serializable
data class CipherInfo(
    val algorithm: String,
    val transformation: String,
    val encodedInitVector: String,
    val encodedKey: String,
)
