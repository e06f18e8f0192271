/*
 * Carries messages with prev and next flags; nextKey and prevKey decode as null when absent.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class InquiryNotificationResult(
    val prev: Boolean,
    val next: Boolean,
    val messages: List<NotiMessage>,
    val nextKey: String? = null,
    val prevKey: String? = null
)
