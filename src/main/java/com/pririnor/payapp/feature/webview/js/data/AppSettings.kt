/*
 * A kotlinx-serializable single flag whose JSON key is fixed as isAutoBrightness.
 */
package com.pririnor.payapp.feature.webview.js.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppSettings(
    @SerialName("isAutoBrightness")
    val isAutoBrightness: Boolean
)
