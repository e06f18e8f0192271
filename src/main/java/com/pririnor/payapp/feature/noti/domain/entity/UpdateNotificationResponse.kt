/*
 * Serializable response holding a code and message, where result defaults to null when absent.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNotificationResponse(
    val code: String,
    val message: String,
    val result: UpdateNotificationResult? = null
)
