/*
 * Push details nested in a message; all three string fields are required when decoding.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPushInfoModel(
    val pid: String,
    val purl: String,
    val title: String
)
