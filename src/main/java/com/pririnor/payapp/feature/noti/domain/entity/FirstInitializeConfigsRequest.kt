/*
 * Bundles five required strings with a nested DeviceInfo, which must itself be serializable for
 * this class to compile.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class FirstInitializeConfigsRequest(
    val appId: String,
    val duId: String,
    val deviceType: String,
    val deviceId: String,
    val appVersion: String,
    val deviceInfo: DeviceInfo,
)
