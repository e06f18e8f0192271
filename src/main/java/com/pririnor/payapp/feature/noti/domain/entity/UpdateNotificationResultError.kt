/*
 * Serializable error detail whose code and message fields are both required integers.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNotificationResultError(
    val code: Int,
    val message: Int
)
