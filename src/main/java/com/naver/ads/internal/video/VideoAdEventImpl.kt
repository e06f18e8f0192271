package com.naver.ads.internal.video

import ads.vast.model.VastCreative
import com.naver.ads.internal.video.event.VideoAdEvent
import com.naver.ads.video.VideoAdEventType

/**
 * The ad may be null; adData holds string key-value pairs.
 */
data class VideoAdEventImpl(
    override val ad: VastCreative?,
    override val type: VideoAdEventType,
    override val adData: Map<String, String>
) : VideoAdEvent
