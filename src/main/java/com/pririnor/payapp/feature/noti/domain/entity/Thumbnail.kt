/*
 * Holds a serializable pair of image URL and type.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

/**
 * Defaults let input missing either key still decode.
 */
@Serializable
data class Thumbnail(
    val imgUrl: String = "",
    val type: String = ""
)
