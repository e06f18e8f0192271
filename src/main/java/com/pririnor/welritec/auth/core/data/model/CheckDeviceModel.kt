/*
 * Serializable device-check payload whose fields all have defaults, so an empty JSON object
 * decodes.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckDeviceModel(
    val isPayAppRegisteredDevice: Boolean = false,
    val url: String = "",
    val token: String = "",
)
