/*
 * Serializable result holding an optional integer success and a nested error, each null when
 * omitted.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNotificationResult(
    val success: Int? = null,
    val error: UpdateNotificationResultError? = null
)
