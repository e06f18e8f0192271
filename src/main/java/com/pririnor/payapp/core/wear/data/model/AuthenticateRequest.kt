/*
 * Request model with one clientNodeId string, encoded through kotlinx.serialization.
 */
package com.pririnor.payapp.core.wear.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticateRequest(
    val clientNodeId: String
)
