/*
 * Serializable page of notification messages; prev and next are required, while the other fields
 * fall back to their defaults when absent.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NotiMessagesDataModel(
    val prev: Boolean,
    val next: Boolean,
    val messages: List<NotiMessageModel> = emptyList(),
    val nextKey: String? = null,
    val prevKey: String? = null
)
