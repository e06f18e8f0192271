/*
 * Wraps a code and a message; result decodes as null when it is absent.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class InquiryNotificationResponse(
    val code: String,
    val message: String,
    val result: InquiryNotificationResult? = null
)
