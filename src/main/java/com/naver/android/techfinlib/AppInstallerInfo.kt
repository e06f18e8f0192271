package com.naver.android.techfinlib

import java.io.Serializable

/**
 * Serializable, so any field added here must also be serializable.
 */
data class AppInstallerInfo(
    // 설치 된 Techfin App 의 Build Version Code
    val versionCode: Int,
    val installerName: String,
): Serializable
