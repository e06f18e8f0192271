/*
 * Serializable carrier for a session key; a missing field decodes to the default value.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateSessionKeyModel(
    val sessionKey: String = ""
)
