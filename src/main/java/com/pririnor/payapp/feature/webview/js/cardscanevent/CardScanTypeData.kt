/*
 * Serializable holder of one cardType string, with no other fields.
 */
package com.pririnor.payapp.feature.webview.js.cardscanevent

import kotlinx.serialization.Serializable

@Serializable
data class CardScanTypeData(
    val cardType: String,
)
