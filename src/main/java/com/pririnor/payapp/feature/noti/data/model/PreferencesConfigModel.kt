/*
 * Serializable config holder; appVersion, duId and errorCode default to empty strings, so decoding
 * requires only the other five fields.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PreferencesConfigModel(
    val apiVersion: Int,
    val appId: String,
    val appKey: String,
    val appVersion: String = "",
    val duId: String = "",
    val errorCode: String = "",
    val previewYn: String,
    val userId: String,
)
