/*
 * Describes one notification message as a kotlinx.serialization model, mapping each property to
 * the JSON key of the same name.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only read, createTime and newNoti lack defaults, so decoding input that omits any of them fails,
 * while each missing string key decodes as an empty string.
 */
@Serializable
data class NotiMessageModel(
    @SerialName("catId")
    val catId: String = "",
    @SerialName("eventId")
    val eventId: String = "",
    @SerialName("read")
    val read: Boolean,
    @SerialName("createTime")
    val createTime: Long,
    @SerialName("catGroupId")
    val catGroupId: String = "",
    @SerialName("messageId")
    val messageId: String = "",
    @SerialName("serviceId")
    val serviceId: String = "",
    @SerialName("message")
    val message: String = "",
    @SerialName("url")
    val url: String = "",
    @SerialName("newNoti")
    val newNoti: Boolean,
    @SerialName("apiVersion")
    val apiVersion: String = ""
)
