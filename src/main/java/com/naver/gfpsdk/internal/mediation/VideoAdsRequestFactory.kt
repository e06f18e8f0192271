/*
 * Builds video ad requests whose autoplay, muted, redirect-limit and click-tag settings are fixed
 * once, at construction.
 */
package com.naver.gfpsdk.internal.mediation

import ads.video.AdSource
import ads.video.VideoAdsRequest

class VideoAdsRequestFactory(
    private val adWillAutoPlay: Boolean = true,
    private val adWillPlayMuted: Boolean = true,
    private val maxRedirects: Int = 5,
    private val useVideoClicksTag: Boolean = true,
) {

    /**
     * Each call makes a new request for the given source, always with inStreamAd false, and places
     * the tag in the request's extra bundle.
     */
    fun create(source: AdSource, tag: String): VideoAdsRequest {
        // The timeout and the three nullable content parameters keep the request's own defaults.
        return VideoAdsRequest(
            source,
            adWillAutoPlay,
            adWillPlayMuted,
            false,
            maxRedirects,
            inStreamAd = false,
            useVideoClicksTag = useVideoClicksTag,
            extra = ResourceRequest.getBundleWithTag(tag),
        )
    }
}
