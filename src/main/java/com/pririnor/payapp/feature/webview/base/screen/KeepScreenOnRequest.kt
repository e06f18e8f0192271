/*
 * Serializable payload holding one isEnabled boolean under the JSON key isEnabled.
 */
package com.pririnor.payapp.feature.webview.base.screen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KeepScreenOnRequest(
    @SerialName("isEnabled")
    val isEnabled: Boolean,
)
