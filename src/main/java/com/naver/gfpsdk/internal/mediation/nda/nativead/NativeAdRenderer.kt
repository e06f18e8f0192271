package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import android.view.View
import androidx.annotation.CallSuper
import com.naver.gfpsdk.AdMuteOption
import com.naver.gfpsdk.AdMuteReason
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.ThemeSetting
import com.naver.gfpsdk.internal.SimpleEventReporter
import com.naver.gfpsdk.internal.VideoController
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.BaseAdRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.admute.NdaAdMuteView
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeAd.Companion.getAdChoicesData
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import com.naver.gfpsdk.provider.NativeAdResolveResult

/**
 * Renders a native ad: its media through the media renderer the subclass picks for the ad, and its
 * ad choices (privacy and mute) through an ad mute view unless the host draws its own.
 */
abstract class NativeAdRenderer<TRenderingOptions : NativeAdRenderingOptions>(
    private val adInfo: AdInfo?,
    resolvedAd: ResolvedAd,
    private val context: Context,
    private val nativeAdOptions: NativeRenderOptions,
    private val autoPlayConfig: AutoPlayConfig?,
    private val vastMaxRedirect: Int,
    private val slotsType: AdStyleSlotsType?,
    val theme: ThemeSetting,
) : BaseAdRenderer<TRenderingOptions>(resolvedAd) {

    /** Picked once, on first use, after the subclass is constructed. */
    val mediaRenderer: MediaRenderer? by lazy {
        getMediaRendererInternal(adInfo, resolvedAd, nativeAdOptions, autoPlayConfig, vastMaxRedirect, slotsType)
    }

    /** The host's media view the media was rendered into. */
    protected var mediaView: GfpMediaView? = null

    val adChoicesData: AdMuteOption? by lazy { getAdChoicesDataInternal(context, adInfo) }

    val mediaType: GfpMediaType
        get() = mediaRenderer?.mediaType ?: GfpMediaType.UNKNOWN

    val aspectRatio: Float
        get() = mediaRenderer?.aspectRatio ?: -1f

    val videoController: VideoController?
        get() = mediaRenderer?.videoController

    private var adMuteView: NdaAdMuteView? = null

    protected abstract fun getMediaRendererInternal(
        adInfo: AdInfo?,
        resolvedAd: ResolvedAd,
        nativeAdOptions: NativeRenderOptions,
        autoPlayConfig: AutoPlayConfig?,
        vastMaxRedirect: Int,
        slotsType: AdStyleSlotsType?
    ): MediaRenderer?

    open fun getResolveResult(): NativeAdResolveResult = NativeAdResolveResult.NOT_PREMIUM

    protected open fun getAdChoicesDataInternal(context: Context, adInfo: AdInfo?): AdMuteOption? =
        adInfo?.getAdChoicesData(context)

    /** The view the ad mute view covers once the ad is muted. */
    protected abstract fun getAdMuteBehindView(renderingOptions: TRenderingOptions): View?

    /** When the host draws its own ad choices, no ad mute view is made. */
    protected open fun isCustomAdChoicesEnabled(renderingOptions: TRenderingOptions): Boolean = false

    protected abstract fun maybeRenderMediaView(
        context: Context,
        renderingOptions: TRenderingOptions,
        adMuteView: NdaAdMuteView?,
        callback: AdRenderer.Callback
    )

    protected abstract fun renderAdMuteView(
        adMuteView: NdaAdMuteView,
        renderingOptions: TRenderingOptions,
        adChoicesData: AdMuteOption
    )

    /** The user muted the ad with a reason: the reason's mute URL is pinged and the ad is muted. */
    fun onAdMuted(feedback: AdMuteReason) {
        SimpleEventReporter.sendTrackingRequest(feedback.muteUrl)
        onAdMuted()
    }

    @CallSuper
    override fun render(context: Context, renderingOptions: TRenderingOptions, callback: AdRenderer.Callback) {
        super.render(context, renderingOptions, callback)
        val choices = adChoicesData
        adMuteView = if (choices != null && !isCustomAdChoicesEnabled(renderingOptions)) {
            NdaAdMuteView(context).also { renderAdMuteView(it, renderingOptions, choices) }
        } else {
            null
        }
        adMuteView?.behindView = getAdMuteBehindView(renderingOptions)
        adMuteView?.onMuted = { reason -> onAdMuted(reason) }
        maybeRenderMediaView(context, renderingOptions, adMuteView, callback)
    }

    @CallSuper
    override fun unrender() {
        super.unrender()
        mediaRenderer?.unrender()
        adMuteView = null
        mediaView = null
    }
}
