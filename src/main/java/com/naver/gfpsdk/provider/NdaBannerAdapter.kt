/*
 * Banner adapter for the three NDA banner render types, driving a MarkupAd that does the loading
 * and rendering. preRequestAd creates the MarkupAd from adInfo, and doRequestAd then registers
 * this adapter as its event and impression listener and loads it. Events from the markup ad flow
 * back into the base class callbacks, while impression and destroy calls made on the adapter flow
 * on to the markup ad. The markupAd field is the state they share, and once it is null every
 * forwarding call does nothing.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.os.Bundle
import android.view.View
import com.naver.ads.NasLogger
import com.naver.ads.webview.mraid.MraidPlacementType
import com.naver.gfpsdk.AdError
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpBannerAdSize
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.provider.AdEvent
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType.AD_CLICKED
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType.AD_MUTED
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType.MARKUP_AD_LOADED
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType.MARKUP_AD_META_CHANGED
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType.MARKUP_AD_RESIZED
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType.MARKUP_AD_UNLOADED
import com.naver.gfpsdk.internal.provider.AdEventWithData
import com.naver.gfpsdk.internal.provider.AdImpressionListener
import com.naver.gfpsdk.internal.provider.banner.BannerAdParams
import com.naver.gfpsdk.internal.provider.banner.MarkupAd
import com.naver.gfpsdk.internal.services.adcall.AdResponse
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.RenderType

@AdapterInfo(
    creativeType = CreativeType.BANNER,
    renderType = [RenderType.NDA_BANNER, RenderType.NDA_BANNER_JS, RenderType.NDA_BANNER_JS_TAG],
)
class NdaBannerAdapter(
    context: Context,
    adParam: AdParam,
    ad: AdResponse,
    eventReporter: EventReporter,
    extraParameter: Bundle,
) : BaseBannerAdapter(context, adParam, ad, eventReporter, extraParameter), AdEvent.Listener, AdImpressionListener {

    /**
     * Set in preRequestAd and cleared in destroy; every use goes through a safe call, so the size
     * and view getters return null while it is unset.
     */
    private var markupAd: MarkupAd? = null

    override fun adRenderedImpression(): Boolean {
        val adRenderedImpression = super.adRenderedImpression()
        // The markup ad is notified only when the base class reports that the rendered impression
        // was counted; the viewable impression below follows the same rule.
        if (adRenderedImpression) {
            markupAd?.onAdRendered()
        }
        return adRenderedImpression
    }

    override fun adViewableImpression(): Boolean {
        val adViewableImpression = super.adViewableImpression()
        if (adViewableImpression) {
            markupAd?.onAdViewable()
        }
        return adViewableImpression
    }

    override fun destroy() {
        super.destroy()
        // The base class is destroyed first, then the markup ad is released and the field cleared
        // so later calls do nothing.
        markupAd?.destroy()
        markupAd = null
    }

    override fun doRequestAd() {
        // When markupAd is null, for example before preRequestAd or after destroy, no listener is
        // added and no load starts.
        markupAd?.let { markupAd ->
            markupAd.addEventListener(this)
            markupAd.addImpressionListener(this)
            // The render type name comparison ignores case, so any casing of the JS tag name turns
            // the rich media background on.
            markupAd.load(
                context, BannerAdParams(
                clickHandler = clickHandler,
                mraidPlacementType = MraidPlacementType.INLINE,
                // Only the JS tag render type is treated this way.
                richMediaBackground = RenderType.NDA_BANNER_JS_TAG.renderTypeName.equals(ad.renderTypeName, true),
                layoutType = layoutType,
                bannerAdOptions = bannerAdOptions
            )
            )
        }
    }

    override fun getAdSize(): GfpBannerAdSize? {
        return markupAd?.adSize
    }

    override fun getAdView(): View? {
        return markupAd?.adView
    }

    /**
     * Errors from the markup ad are logged with their code, sub code and message and then passed
     * to the base class unchanged.
     */
    override fun onAdError(error: AdError) {
        NasLogger.error(
            LOG_TAG, "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.errorCode, error.errorSubCode, error.errorMessage
        )
        adError(error)
    }

    override fun onAdEvent(adEvent: AdEvent) {
        // Every event is cast to AdEventWithData, so any other AdEvent type throws a
        // ClassCastException here.
        val event = adEvent as AdEventWithData
        val data = event.data
        when (event.type) {
            MARKUP_AD_LOADED -> adLoaded()
            MARKUP_AD_META_CHANGED -> adMetaChanged(data)
            MARKUP_AD_RESIZED -> adSizeChanged()
            // An unload destroys the whole adapter, which also destroys and clears the markup ad.
            MARKUP_AD_UNLOADED -> destroy()
            AD_CLICKED -> adClicked()
            AD_MUTED -> adMuted()
            else -> {
                NasLogger.log(NasLogger.LogLevel.DEBUG, LOG_TAG, "Do not handle event: ${event.type.name}")
            }
        }
    }

    override fun preRequestAd() {
        super.preRequestAd()
        markupAd = MarkupAd.create(adInfo)
    }

    companion object {
        private const val LOG_TAG = "NdaBannerAdapter"
    }
}
