/*
 * Builds video ad requests for one media-extension asset. Each request is marked as not in-stream
 * and tagged with a bundle from ResourceRequest. By default the video autoplays muted and follows
 * at most one redirect.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ads.video.AdSource
import ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.mediation.ResourceRequest

class MediaExtensionVideoAdsRequestFactory(
    val tag: String,
    private val adWillAutoPlay: Boolean = true,
    private val adWillPlayMuted: Boolean = true,
    private val maxRedirects: Int = 1,
) {

    fun create(source: AdSource): VideoAdsRequest {
        val bundle = ResourceRequest.getBundleWithTag(tag)
        return VideoAdsRequest(
            source = source,
            adWillAutoPlay = adWillAutoPlay,
            adWillPlayMuted = adWillPlayMuted,
            inStreamAd = false,
            maxRedirects = maxRedirects,
            extra = bundle
        )
    }
}
