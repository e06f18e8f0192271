/*
 * Serializable push registration data; every field has a default, so fields absent from the input
 * still decode.
 */
package com.pririnor.payapp.common.pushinfo

import kotlinx.serialization.Serializable

@Serializable
data class PushInfo(
    val appId: String = "",
    val appKey: String = "",
    val duId: String = "",
    val deviceId: String = "",
    val deviceType: String = "",
    val isEnabled: Boolean = false,
)
