/*
 * One page of notification messages with flags and keys for the neighbouring pages.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable

/**
 * Missing messages decode as an empty list, missing keys as null.
 */
@Serializable
internal data class InquiryNotificationResultModel(
    val prev: Boolean,
    val next: Boolean,
    val messages: List<NotiMessageModel> = emptyList(),
    val nextKey: String? = null,
    val prevKey: String? = null
)
