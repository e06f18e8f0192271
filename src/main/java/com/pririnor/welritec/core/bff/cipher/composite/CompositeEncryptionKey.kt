/*
 * Serializable value that carries both key versions and the Base64 wrapped symmetric key as plain
 * strings.
 */
package com.pririnor.welritec.core.bff.cipher.composite

import kotlinx.serialization.Serializable

@Serializable
data class CompositeEncryptionKey(val dekVersion: String, val kekVersion: String, val wrappedDek: String)
