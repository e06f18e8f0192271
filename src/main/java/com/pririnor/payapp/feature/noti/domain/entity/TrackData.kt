/*
 * Wraps a single serializable string value.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

/**
 * The default lets input without this key decode.
 */
@Serializable
data class TrackData(
    val field: String = ""
)
