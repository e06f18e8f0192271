/*
 * Public controller for out-stream video ads: callers request and play ads, then drive pause,
 * resume, suspend, restore and destroy. Companion factories keep the internal implementation class
 * behind this interface.
 */
package com.naver.ads.video.player

import android.content.Context
import ads.video.AdErrorListener2
import ads.video.AdRenderingOptions
import ads.video.VideoAdEvent
import ads.video.VideoAdsRequest
import com.naver.ads.internal.video.OutStreamAdController as OutStreamAdControllerImpl

interface OutStreamAdController {
    /**
     * Two overloads: one without rendering options, one whose options may be null.
     */
    fun requestAndPlayAds(adsRequest: VideoAdsRequest)

    fun requestAndPlayAds(adsRequest: VideoAdsRequest, adsRenderingOptions: AdRenderingOptions?)

    fun pause()

    fun resume()

    fun suspend()

    fun restore()

    fun destroy()

    companion object {
        // The only factory that builds the implementation; both shortcuts below delegate to it.
        @co0.o_2
        @co0.k_2
        @JvmStatic
        fun create(
            context: Context,
            adPlayback: OutStreamVideoAdPlayback,
            companionAdSlot: CompanionAdSlot?,
            adErrorListener: AdErrorListener2?,
            adEventListener: VideoAdEvent.VideoAdEventListener?
        ): OutStreamAdController =
            OutStreamAdControllerImpl(context, adPlayback, companionAdSlot, adErrorListener, adEventListener)

        // Passes null for both the error listener and the event listener.
        @co0.o_2
        @co0.k_2
        @JvmStatic
        fun createBasic(context: Context, adPlayback: OutStreamVideoAdPlayback, companionAdSlot: CompanionAdSlot?): OutStreamAdController =
            create(context, adPlayback, companionAdSlot, null, null)

        // Keeps the error listener but passes null for the event listener.
        @co0.o_2
        @co0.k_2
        @JvmStatic
        fun createWithErrorListener(
            context: Context,
            adPlayback: OutStreamVideoAdPlayback,
            companionAdSlot: CompanionAdSlot?,
            adErrorListener: AdErrorListener2?,
        ): OutStreamAdController = create(context, adPlayback, companionAdSlot, adErrorListener, null)
    }
}
