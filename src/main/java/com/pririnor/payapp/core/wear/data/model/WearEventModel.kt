/*
 * Serializable wear event holding a path, a two-part version and free-form JSON arguments.
 */
package com.pririnor.payapp.core.wear.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class WearEventModel(
    val path: String,
    val majorVersion: Int,
    val minorVersion: Int,
    val args: JsonObject
)
