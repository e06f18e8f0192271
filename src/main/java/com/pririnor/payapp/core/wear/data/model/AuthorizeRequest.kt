/*
 * Serializable request payload that holds only the client node id to authorize.
 */
package com.pririnor.payapp.core.wear.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthorizeRequest(
    val clientNodeId: String
)
