/*
 * Holds serializable preference settings in which appVersion, duId and errorCode fall back to
 * empty strings when omitted, while the other five fields must always be supplied.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class PreferencesConfig(
    val apiVersion: Int,
    val appId: String,
    val appKey: String,
    val appVersion: String = "",
    val duId: String = "",
    val errorCode: String = "",
    val previewYn: String,
    val userId: String,
)
