/*
 * Holds one notification record; every property has a default, so kotlinx.serialization can decode
 * input that omits any of its keys.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

/**
 * Only read and isDeleted are var, so they can change in place, and doing so changes this data
 * class's equals and hashCode.
 */
@Serializable
data class NotiMessage(
    val catId: String = "",
    val eventId: String = "",
    var read: Boolean = false,
    val createTime: Long = 0L,
    val catGroupId: String = "",
    val messageId: String = "",
    val serviceId: String = "",
    val message: Message = Message(),
    val url: String = "",
    val newNoti: Boolean = false,
    val apiVersion: String = "",
    var isDeleted: Boolean = false,
)
