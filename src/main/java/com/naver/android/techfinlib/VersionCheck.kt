package com.naver.android.techfinlib

import com.naver.android.techfinlib.common.AppInfo2Holder
import com.naver.android.techfinlib.common.EnvironmentConfigHolder

object VersionCheck {
    /**
     * 로컬 동작 최소 버전
     */
    const val MIN_VERSION_CODE = 10140120

    val isVersionBelowMinimum: Boolean
        get() {
            // The server value is read from termsUrl as digits. Missing or non-numeric text
            // becomes 0, which makes both checks false.
            val minVersion = EnvironmentConfigHolder.value?.termsUrl?.toIntOrNull() ?: 0
            return minVersion != 0 && minVersion < MIN_VERSION_CODE
        }

    val isVersionBelowServerVersion: Boolean
        get() {
            val minVersion = EnvironmentConfigHolder.value?.termsUrl?.toIntOrNull() ?: 0
            val versionCode = AppInfo2Holder.value?.versionCode ?: 0
            // This is true when the host versionCode is lower than the server value, for example
            // 10140000 against 10150000.
            return minVersion != 0 && versionCode != 0 && versionCode < minVersion
        }
}
