/*
 * Holds a request's type, service name, text and sub-text, each encoded by kotlinx serialization
 * under a fixed key, and also Java-serializable.
 */
package com.pririnor.payapp.feature.webview.base.lens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LensRequest(
    @SerialName("type")
    val type: String,
    @SerialName("serviceName")
    val serviceName: String,
    @SerialName("text")
    val text: String,
    @SerialName("subText")
    val subText: String
) : java.io.Serializable
