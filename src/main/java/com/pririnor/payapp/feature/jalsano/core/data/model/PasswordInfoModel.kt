/*
 * Carries one serializable flag for whether a password is enabled; when the JSON omits the field,
 * it decodes as true.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PasswordInfoModel(
    @SerialName("passwordEnable") val passwordEnable: Boolean = true,
)
