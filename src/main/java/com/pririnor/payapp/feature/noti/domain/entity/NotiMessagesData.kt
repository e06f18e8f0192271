/*
 * One page of notification messages, with flags and optional keys for the neighbouring pages.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class NotiMessagesData(
    val prev: Boolean,
    val next: Boolean,
    val messages: List<NotiMessage>,
    val nextKey: String? = null,
    val prevKey: String? = null,
)
