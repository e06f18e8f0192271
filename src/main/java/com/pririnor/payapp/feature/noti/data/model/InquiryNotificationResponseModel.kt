/*
 * Response envelope for a notification inquiry, where result becomes null when absent.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class InquiryNotificationResponseModel(
    val code: String,
    val message: String,
    val result: InquiryNotificationResultModel? = null
)
