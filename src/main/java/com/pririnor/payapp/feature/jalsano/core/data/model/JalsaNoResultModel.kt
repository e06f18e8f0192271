/*
 * Serializable code-and-message pair; either field missing from input decodes as an empty string.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class JalsaNoResultModel(
    val code: String = "",
    val message: String = ""
)
