/*
 * Serializable thumbnail description pairing an image URL with a type string.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ThumbnailModel(
    val imgUrl: String,
    val type: String
)
