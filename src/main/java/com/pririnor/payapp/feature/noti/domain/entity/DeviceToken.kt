/*
 * Serializable record that ties app identifiers and version to device and user identifiers, with
 * the JSON keys matching the property names.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * deviceInfo is a plain String, not a DeviceInfo object, so it is carried as text. deviceInfo,
 * errorCode, tableId and updatedTime default to empty or zero and may be absent when decoding; the
 * other eight fields are required.
 */
@Serializable
data class DeviceToken(
    @SerialName("appId")
    val appId: String,
    @SerialName("appKey")
    val appKey: String,
    @SerialName("appVersion")
    val appVersion: String,
    @SerialName("deviceId")
    val deviceId: String,
    @SerialName("deviceInfo")
    val deviceInfo: String = "",
    @SerialName("deviceType")
    val deviceType: String,
    @SerialName("duId")
    val duId: String,
    @SerialName("errorCode")
    val errorCode: String = "",
    @SerialName("tableId")
    val tableId: Int = 0,
    @SerialName("updatedTime")
    val updatedTime: String = "",
    @SerialName("useYn")
    val useYn: String,
    @SerialName("userId")
    val userId: String
)
