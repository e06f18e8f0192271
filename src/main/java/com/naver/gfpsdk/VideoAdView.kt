/*
 * An in-stream video ad manager that can also play an ad call response it already has.
 * renderAdCallResponse destroys the current ad, stores the response, then installs a
 * VideoAdMediator as adLoader. That mediator runs with the video adapter classes and a fresh
 * parameter. applyVideoProperties feeds the click handler that createVideoAdParam later reads, and
 * load clears any stored response.
 */
package com.naver.gfpsdk

import android.content.Context
import android.widget.FrameLayout
import app.device.ClickThroughHandler
import com.naver.gfpsdk.internal.mediation.Providers
import com.naver.gfpsdk.internal.mediation.VideoAdMutableParam
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse
import com.naver.gfpsdk.mediation.AdVideoPlayer

class VideoAdView : BaseInStreamAdManager {

    var clickHandler: ClickThroughHandler? = null
    /**
     * Only the getter has a fixed Java name, and the setter keeps its default.
     */
    var adCallResponse: AdCallResponse? = null
        @JvmName("getAdCallResponse")
        get

    constructor(
        context: Context,
        adParam: AdParam,
        adVideoPlayer: AdVideoPlayer,
        adContainer: FrameLayout,
    ) : super(context, adParam, adVideoPlayer, adContainer)

    constructor(
        context: Context,
        adParam: AdParam,
        adVideoPlayer: AdVideoPlayer,
        adContainer: FrameLayout,
        linearAdType: LinearAdType,
        playTimeOffsetMillis: Long,
    ) : super(context, adParam, adVideoPlayer, adContainer, linearAdType, playTimeOffsetMillis)

    /**
     * Built anew on each call, so the param picks up the clickHandler and options current at that
     * moment.
     */
    override fun createVideoAdParam() = VideoAdMutableParam(
        getOrCreateVideoAdOptions(),
        adVideoPlayer,
        inStreamContainer,
        clickHandler
    )

    override fun applyVideoProperties(videoProperties: GfpVideoProperties?) {
        // Null properties leave both currentPlayTimeMillis and clickHandler as they were.
        if (videoProperties != null) {
            currentPlayTimeMillis = videoProperties.timeoutMillis
            clickHandler = videoProperties.clickHandler
        }
    }

    override fun load() {
        super.load()
        adCallResponse = null
    }

    internal fun renderAdCallResponse(adCallResponse: AdCallResponse) {
        destroy()
        this.adCallResponse = adCallResponse
        // Unlike the banner view, adLoader is assigned before mediation starts, so it already
        // refers to the new mediator during mediateWithResponse.
        adLoader = VideoAdMediator(context, adParam, this)
        adLoader?.mediateWithResponse(adCallResponse, Providers.videoAdapterClasses, createVideoAdParam())
    }
}
