/*
 * A card record that kotlinx.serialization maps field by field, with each key equal to its
 * property name.
 */
package com.pririnor.welritec.recognize.creditcard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only cardNoA and cardNoB are bare strings; the other four fields each nest a value-plus-length
 * object.
 */
@Serializable
internal data class EncryptedCardData(
    @SerialName("cardNoA")
    val cardNoA: String,
    @SerialName("cardNoB")
    val cardNoB: String,
    @SerialName("cardNoC")
    val cardNoC: EncryptedCardValue,
    @SerialName("cardNoD")
    val cardNoD: EncryptedCardValue,
    @SerialName("dueMonth")
    val dueMonth: EncryptedCardValue,
    @SerialName("dueYear")
    val dueYear: EncryptedCardValue
)
