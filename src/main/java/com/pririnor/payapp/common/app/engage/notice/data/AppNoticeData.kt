/*
 * Describes one app notice for kotlinx.serialization; every property has a default, so absent keys
 * decode to empty, zero or false.
 */
package com.pririnor.payapp.common.app.engage.notice.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppNoticeData(
    @SerialName("id")
    val id: String = "",

    @SerialName("seq")
    val seq: Long = 0L,

    @SerialName("isEnabled")
    val isEnabled: Boolean = false,

    @SerialName("title")
    val title: String = "",

    @SerialName("content")
    val content: String = "",

    val contentType: String = "",

    val actionLabel: String = "",

    val actionUrl: String = "",

    val exposureStartDateTime: String = "",

    val exposureEndDateTime: String = "",

    val snoozeType: String = "",

    val exposurePath: String = "", // 공지사항 노출 경로

)
