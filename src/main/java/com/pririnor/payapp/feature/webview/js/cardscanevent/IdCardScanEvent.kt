/*
 * Card scan event holding use case and session strings, serialized under their property names.
 */
package com.pririnor.payapp.feature.webview.js.cardscanevent

import kotlinx.serialization.Serializable
import cardscan.CardScanEvent

@Serializable
data class IdCardScanEvent(
    val useCase: String,
    val sessionName: String,
    val sessionToken: String,
) : CardScanEvent
