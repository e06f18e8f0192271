/*
 * Contract for an ad UI element that is set up with a typed tracking provider, request and
 * rendering options, then receives state updates.
 */
package com.naver.ads.video.player

import com.naver.ads.internal.video.UiElementParentHolder
import ads.video.AdRenderingOptions
import ads.video.VideoAdsRequest

interface AdElementRenderer<TTrackingProvider : TrackingProvider> : AdStateUpdatable {
    val uiElementViewManager: UiElementParentHolder

    fun initialize(
        trackingProvider: TTrackingProvider,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: AdRenderingOptions
    )

    /**
     * By default, UI events are delegated straight to uiElementViewManager.
     */
    fun dispatchEvent(eventProvider: UiElementEventProvider) = uiElementViewManager.dispatchEvent(eventProvider)
}
