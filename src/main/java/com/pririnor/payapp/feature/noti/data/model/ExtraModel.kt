/*
 * Wraps a single required string field in a serializable model.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ExtraModel(
    val field: String,
)
