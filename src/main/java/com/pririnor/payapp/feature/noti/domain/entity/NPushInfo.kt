package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

/**
 * The push that carried a message: push id, its landing URL and title. Empty-string defaults let
 * decoding succeed when a key is absent.
 */
@Serializable
data class NPushInfo(
    val pid: String = "",
    val purl: String = "",
    val title: String = ""
)
