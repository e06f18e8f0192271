/*
 * Serializable payload carrying the app ID and key, device ID, push type and token.
 */
package com.pririnor.payapp.feature.noti.domain.entity

@kotlinx.serialization.Serializable
data class DeactivateTokenRequest(
    val appId: String,
    val deviceId: String,
    val pushType: String,
    val pushToken: String,
    val appKey: String
)
