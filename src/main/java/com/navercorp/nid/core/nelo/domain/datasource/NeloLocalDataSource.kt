package com.navercorp.nid.core.nelo.domain.datasource

import androidx.annotation.Keep

/**
 * Values of the app and the device that go with every error report of the login SDK.
 */
@Keep
interface NeloLocalDataSource {
    val applicationId: String
    val applicationVersion: String
    val customField: Map<String, Any>
    val deviceId: String
    val deviceModel: String
    val fontScale: Float
    val idNo: String
    val isAppNightMode: Boolean
    val isBiometricEnrolled: Boolean
    val isDebugMode: Boolean
    val isDeviceLocked: Boolean
    val isDozeMode: Boolean
    val isPowerSaveMode: Boolean
    val isReleaseMode: Boolean
    val isSystemDarkMode: Boolean
    val networkType: String
    val platformInfo: String
    val projectToken: String
    val projectVersion: String
    val serviceCode: String
}
