/*
 * Holds one device token record as a kotlinx serializable data class, each property bound to the
 * JSON key of the same name.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, deviceInfo, errorCode, tableId and updatedTime may be absent and fall back to
 * empty text or zero; any other missing key makes decoding fail.
 */
@Serializable
data class DeviceTokenModel(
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
) {
    /**
     * The empty companion gives callers a receiver for DeviceTokenModel.Companion extension
     * functions.
     */
    companion object
}
