/*
 * Banner adapter that resolves a markup ad from the ad info before the request, renders it with
 * itself as event and error listener, and relays loaded, resized, clicked, meta-change and muted
 * events to the base adapter callbacks. The markup ad is the one shared state: preRequestAd sets
 * it, doRequestAd and the size and view getters read it, and destroy clears it, so every access is
 * null-safe.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.os.Bundle
import android.view.View
import com.naver.ads.NasLogger
import com.naver.ads.webview.mraid.MraidPlacementType
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpBannerAdSize
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.mediation.nda.AdErrorListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent
import com.naver.gfpsdk.internal.mediation.nda.banner.MarkupAd
import com.naver.gfpsdk.internal.mediation.nda.banner.MarkupAdRenderingOptions
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.RenderType

@Provider(
    creativeType = [CreativeType.BANNER],
    renderType = [
        RenderType.NDA_BANNER,
        RenderType.NDA_BANNER_JS,
        RenderType.NDA_BANNER_JS_TAG
    ]
)
class NdaBannerAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpBannerAdAdapter(context, adParam, ad, eventReporter, extraParameter), AdEvent.AdEventListener,
    AdErrorListener {

    private var markupAd: MarkupAd? = null

    @Throws(Exception::class)
    override fun preRequestAd() {
        super.preRequestAd()
        // If resolution throws, the exception propagates as declared; doRequestAd then does
        // nothing while markupAd stays null.
        markupAd = MarkupAd.resolve(adInfo)
    }

    override fun doRequestAd() {
        markupAd?.apply {
            // Listeners are set before render, so any event emitted while rendering already has a
            // receiver.
            setAdErrorListener(this@NdaBannerAdapter)
            setAdEventListener(this@NdaBannerAdapter)

            // The third option is true only when the ad's render type equals the JS tag render
            // type name, ignoring case; placement is always inline.
            render(
                context,
                MarkupAdRenderingOptions(
                    getClickHandler(),
                    MraidPlacementType.INLINE,
                    RenderType.NDA_BANNER_JS_TAG.renderTypeName.equals(
                        ad.renderType,
                        ignoreCase = true
                    ),
                    layoutType,
                    bannerAdOptions
                )
            )
        }
    }

    /**
     * Null before resolution or after destroy, as is the view below.
     */
    override fun getAdSize(): GfpBannerAdSize? {
        return markupAd?.adSize
    }

    override fun getAdView(): View? {
        return markupAd?.adView
    }

    /**
     * Only an impression the base class accepts (true) is forwarded to the markup ad; the base
     * result is returned unchanged.
     */
    override fun adViewableImpression(): Boolean {
        return super.adViewableImpression().also { isViewableImpressed ->
            if (isViewableImpressed) {
                markupAd?.adViewableImpressed()
            }
        }
    }

    /**
     * Same pattern as the viewable impression, for the rendered impression.
     */
    override fun adRenderedImpression(): Boolean {
        return super.adRenderedImpression().also { isRenderedImpressed ->
            if (isRenderedImpressed) {
                markupAd?.adRenderedImpressed()
            }
        }
    }

    override fun destroy() {
        // Base cleanup runs first, then the markup ad is destroyed and dropped so later calls
        // become no-ops.
        super.destroy()
        markupAd?.destroy()
        markupAd = null
    }

    override fun onAdEvent(adEvent: AdEvent) {
        val extras = adEvent.extra

        when (adEvent.type) {
            AdEvent.AdEventType.MARKUP_AD_LOADED -> adLoaded()
            AdEvent.AdEventType.MARKUP_AD_RESIZED -> adSizeChanged()
            AdEvent.AdEventType.MARKUP_AD_UNLOADED -> {
                // An unload tears down the whole adapter, including the markup ad.
                destroy()
            }
            AdEvent.AdEventType.AD_CLICKED -> adClicked()
            AdEvent.AdEventType.MARKUP_AD_META_CHANGED -> adMetaChanged(extras)
            AdEvent.AdEventType.AD_MUTED -> adMuted()
            else -> NasLogger.debug(LOG_TAG, "other ad event ${adEvent.type.name}")
        }
    }

    override fun onAdError(error: GfpError) {
        NasLogger.info(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.type.errorCode,
            error.subCode,
            error.message
        )
        // Logged first, then reported through the base error path.
        adError(error)
    }

    companion object {
        private val LOG_TAG = NdaBannerAdapter::class.java.simpleName
    }
}
