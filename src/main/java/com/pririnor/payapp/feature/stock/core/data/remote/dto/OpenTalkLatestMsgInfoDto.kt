/*
 * Serializable content and creation-time strings; neither has a default, so decoding needs both.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class OpenTalkLatestMsgInfoDto(
    val content: String,
    val createTime: String
)
