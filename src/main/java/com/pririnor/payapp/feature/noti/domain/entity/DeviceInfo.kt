/*
 * Serializable record of a device's vendor, manufacturer, model and OS, each mapped to a JSON key
 * of the same name.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the four fields has a default, so decoding fails when any key is missing.
 */
@Serializable
data class DeviceInfo(
    @SerialName("vendor")
    val vendor: String,
    @SerialName("manufacturer")
    val manufacturer: String,
    @SerialName("model")
    val model: String,
    @SerialName("os")
    val os: String
)
