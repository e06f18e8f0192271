/*
 * Serializable request body holding one required partner string with no default.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SessionKeyStateRequest(
    val partner: String
)
