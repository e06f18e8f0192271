/*
 * Serializable wrapper nesting an IdCardScanRequestDataLegacy payload under the field name data.
 */
package com.pririnor.payapp.feature.webview.js.cardscanevent

import kotlinx.serialization.Serializable

@Serializable
data class IdCardScanEventLegacy(
    val data: IdCardScanRequestDataLegacy,
)
