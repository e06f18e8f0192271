/*
 * Holds one notification message for kotlinx.serialization, nesting its content, extra, push info,
 * thumbnails and tracking data.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable

/**
 * No field has a default or is nullable, so input lacking any key fails to decode.
 */
@Serializable
data class MessageModel(
    val by: String,
    val content: ContentModel,
    val extra: ExtraModel,
    val label: String,
    val nPushInfo: NPushInfoModel,
    val profileUrl: String,
    val serviceName: String,
    val subContent: String,
    val thumbnails: List<ThumbnailModel>,
    val trackData: TrackDataModel,
)
