/*
 * Holds a serializable time window as integer start and end times, with a use flag and
 * identifiers.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EtiquetteTimeConfigModel(
    val appId: String,
    val appKey: String,
    val appVersion: String = "",
    val duId: String = "",
    val endTime: Int,
    val errorCode: String = "",
    val startTime: Int,
    val tableId: Int,
    val useYn: String,
    val userId: String,
)
