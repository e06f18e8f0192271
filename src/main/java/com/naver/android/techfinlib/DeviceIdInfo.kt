/*
 * Serializable pair of version code and device id, printed space-separated.
 */
package com.naver.android.techfinlib

import java.io.Serializable

data class DeviceIdInfo(
    val versionCode: Int,
    val deviceId: String,
): Serializable {
    override fun toString(): String {
        return "$versionCode $deviceId"
    }
}
