/*
 * Holds a serializable code and message pair; either field missing from the JSON decodes as an
 * empty string.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayAuthResultModel(
    @SerialName("code") val code: String = "",
    @SerialName("message") val message: String = "",
)
