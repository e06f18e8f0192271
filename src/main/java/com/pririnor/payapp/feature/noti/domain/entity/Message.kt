/*
 * Models a notification message for kotlinx.serialization, with nested content, extra, push info,
 * button, thumbnail and tracking data read from JSON keys of the same names.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any of these keys still decodes: missing
 * strings become empty, missing lists become empty, and missing nested objects are built with
 * their no-argument constructors.
 */
@Serializable
data class Message(
    @SerialName("by")
    val by: String = "",
    @SerialName("content")
    val content: Content = Content(),
    @SerialName("extra")
    val extra: Extra = Extra(),
    @SerialName("label")
    val label: String = "",
    @SerialName("nPushInfo")
    val nPushInfo: NPushInfo = NPushInfo(),
    @SerialName("profileUrl")
    val profileUrl: String = "",
    @SerialName("serviceName")
    val serviceName: String = "",
    @SerialName("buttons")
    val buttons: List<NotiButton> = listOf(),
    @SerialName("subContent")
    val subContent: String = "",
    @SerialName("thumbnails")
    val thumbnails: List<Thumbnail> = listOf(),
    @SerialName("trackData")
    val trackData: TrackData = TrackData(),
)
