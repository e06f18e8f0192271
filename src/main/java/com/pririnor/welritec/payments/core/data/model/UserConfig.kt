/*
 * Serializable user settings: a version string plus card ids kept in list order.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding throws when either key is absent.
 */
@Serializable
data class UserConfig(
    @SerialName("version")
    val version: String,
    @SerialName("orderedCardIds")
    val orderedCardIds: List<String>
)
