/*
 * Kotlinx-serializable record pairing integer startTime and endTime with useYn, tableId and app
 * and user identifiers.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

/**
 * Only appVersion, duId and errorCode have defaults, so decoding requires every other field.
 */
@Serializable
data class EtiquetteTimeConfig(
    val appId: String,
    val appKey: String,
    val appVersion: String = "",
    val duId: String = "",
    val endTime: Int,
    val errorCode: String = "",
    val startTime: Int,
    val tableId: Int,
    val useYn: String,
    val userId: String
)
