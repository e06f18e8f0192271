/*
 * Serializable body of two required strings, duId and appKey, with no defaults.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class DestroyDeviceTokenRequest(
    val duId: String,
    val appKey: String,
)
