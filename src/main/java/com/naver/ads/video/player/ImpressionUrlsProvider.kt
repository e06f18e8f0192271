/*
 * Tracking provider that also exposes a list of impression URL templates.
 */
package com.naver.ads.video.player

internal interface ImpressionUrlsProvider : TrackingProvider {
    val impressionUrlTemplates: List<String>
}
