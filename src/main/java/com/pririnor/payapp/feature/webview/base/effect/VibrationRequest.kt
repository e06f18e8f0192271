/*
 * Carries a vibration style, serializable both with kotlinx and Java.
 */
package com.pririnor.payapp.feature.webview.base.effect

import kotlinx.serialization.Serializable

@Serializable
data class VibrationRequest(
    val style: String,
) : java.io.Serializable
