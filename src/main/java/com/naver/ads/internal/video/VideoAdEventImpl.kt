/*
 * Immutable event record: an event type, the optional creative it concerns, and string key-value
 * data.
 */
package com.naver.ads.internal.video

import ads.vast.model.VastCreative
import ads.video.VideoAdEvent
import com.naver.ads.video.VideoAdEventType

data class VideoAdEventImpl(
    override val ad: VastCreative?,
    override val type: VideoAdEventType,
    override val adData: Map<String, String>
) : VideoAdEvent
