/*
 * Serializable request body holding a single flag for enabling capture prevention.
 */
package com.pririnor.payapp.feature.webview.base.capture

import kotlinx.serialization.Serializable

@Serializable
data class PreventCaptureRequest(
    val isEnabled: Boolean
)
