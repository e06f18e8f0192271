/*
 * Holds a created session key and its URL; each defaults to an empty string when absent from the
 * input.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateSessionKeyModel(
    val sessionKey: String = "",
    val url: String = ""
)
