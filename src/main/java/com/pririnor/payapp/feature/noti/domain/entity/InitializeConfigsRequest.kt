/*
 * Holds the app and device identifiers, app version and a nested DeviceInfo, encoded by
 * kotlinx.serialization for a configuration-initialization request.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class InitializeConfigsRequest(
    val appKey: String,
    val appId: String,
    val duId: String,
    val deviceType: String,
    val deviceId: String,
    val appVersion: String,
    val deviceInfo: DeviceInfo
)
