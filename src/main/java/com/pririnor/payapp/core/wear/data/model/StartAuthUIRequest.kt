/*
 * Single-field payload that has no @SerialName, so its node id serializes as "clientNodeId", not
 * "clientId".
 */
package com.pririnor.payapp.core.wear.data.model

import kotlinx.serialization.Serializable

@Serializable
data class StartAuthUIRequest(
    val clientNodeId: String
)
