/*
 * Kotlinx-serialized model carrying a web socket URL, channel and event name.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so JSON missing any key still decodes.
 */
@Serializable
data class NPayFamilySocketBody (
    @SerialName("webSocketUrl")
    val webSocketUrl : String = "",
    @SerialName("channel")
    val channel : String = "",
    @SerialName("eventName")
    val eventName : String = ""
)
