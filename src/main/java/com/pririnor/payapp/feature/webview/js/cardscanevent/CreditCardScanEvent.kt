/*
 * Card scan event whose publicKey property is serialized under the name encryptKey.
 */
package com.pririnor.payapp.feature.webview.js.cardscanevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import cardscan.CardScanEvent

@Serializable
data class CreditCardScanEvent(
    @SerialName("encryptKey")
    val publicKey: String,
) : CardScanEvent
