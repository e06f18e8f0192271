/*
 * Holds version strings plus push and vaccine info in one kotlinx-serializable value.
 */
package com.pririnor.payapp.feature.webview.js.data

import com.pririnor.payapp.common.pushinfo.PushInfo
import com.pririnor.payapp.common.vaccineinfo.VaccineInfo
import kotlinx.serialization.Serializable

/**
 * All three version fields default to the same string, so AppInfo() reports equal minimum, current
 * and latest versions.
 */
@Serializable
data class AppInfo(
    val minVersion: String = "3.7.1",
    val curVersion: String = "3.7.1",
    val latestVersion: String = "3.7.1",
    val push: PushInfo = PushInfo(),
    val vaccine: VaccineInfo = VaccineInfo()
)
