/*
 * Serializable device-check result whose fields all have defaults, so missing keys decode as false
 * or empty strings.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckDeviceModel(
    val isPayAppRegisteredDevice: Boolean = false,
    val url: String = "",
    val token: String = "",
    val isTestID: Boolean = false,
)
