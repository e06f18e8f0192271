/*
 * Pairs a string value with an integer length, serialized under the keys value and length.
 */
package com.pririnor.welritec.recognize.creditcard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class EncryptedCardValue(
    @SerialName("value")
    val value: String,
    @SerialName("length")
    val length: Int
)
