/*
 * Decodes one channel entry; channelId, channelName, channelProfileImageUrl, displayUserCount and
 * openTalkUrl must be present, while absent lastMessage becomes null and absent counts become
 * zero.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class OpenTalkInfoDto(
    val channelId: String,
    val channelName: String,
    val channelProfileImageUrl: String?,
    val lastMessage: OpenTalkLatestMsgInfoDto? = null,
    val recentVisitCount: Int = 0,
    val userCount: Int = 0,
    val displayUserCount: String,
    val openTalkUrl: String
)
