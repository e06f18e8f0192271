/*
 * Serializable session-key update reply whose code and message fulfil ResponseParser, while result
 * falls back to a default model when absent.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable
import response.ResponseParser

@Serializable
data class UpdateSessionKeyResponse(
    override val code: String,
    override val message: String,
    val result: UpdateSessionKeyModel = UpdateSessionKeyModel()
) : ResponseParser
