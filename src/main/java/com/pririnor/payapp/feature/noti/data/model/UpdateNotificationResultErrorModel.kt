/*
 * Serializable error payload pairing an integer code with an integer message.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNotificationResultErrorModel(
    val code: Int,
    val message: Int,
)
