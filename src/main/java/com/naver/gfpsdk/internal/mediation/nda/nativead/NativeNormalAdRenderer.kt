/*
 * Renders a normal native ad into the user's ad view. It chooses a media renderer from the slots
 * type, the slots and the media type. It places that renderer's view inside the ad view's media
 * view, and installs the ad mute view in the ad choices and additional containers. The
 * NativeAdRenderer base class decides when these hooks run. NativeNormalAd calls
 * checkMediaRenderer once after construction to reject options that need media the ad cannot
 * render.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.naver.gfpsdk.AdMuteOption
import com.naver.gfpsdk.ThemeSetting
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.ImageRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.OutStreamVideoRenderer
import com.naver.gfpsdk.internal.mediation.nda.VerticalTwoPartMediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.admute.NdaAdMuteView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.slots.SlotsRenderer
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.adcall.Orientation

import app.device.Preconditions

/**
 * 일반형 네이티브 광고를 렌더링한다.
 */
class NativeNormalAdRenderer(
    adInfo: AdInfo?,
    resolvedAd: ResolvedAd,
    context: Context,
    nativeAdOptions: NativeRenderOptions,
    autoPlayConfig: AutoPlayConfig?,
    vastMaxRedirect: Int,
    theme: ThemeSetting,
    slotsType: AdStyleSlotsType?
) : NativeAdRenderer<NativeNormalAdRenderingOptions>(adInfo, resolvedAd, context, nativeAdOptions, autoPlayConfig, vastMaxRedirect, slotsType, theme) {

    /**
     * Only options that have a media view require a renderer; otherwise a null mediaRenderer is
     * accepted.
     */
    internal fun checkMediaRenderer(nativeAdOptions: NativeRenderOptions) {
        if (nativeAdOptions.hasMediaView()) {
            check(mediaRenderer != null) { "MediaRenderer is required." }
        }
    }

    /**
     * The first matching branch wins. For example, a slots type with HORIZONTAL_LINE orientation
     * gets the two-part renderer even when the media is video. Media types other than video and
     * image, or video without autoPlayConfig, give null.
     */
    override fun getMediaRendererInternal(
        adInfo: AdInfo?,
        resolvedAd: ResolvedAd,
        nativeAdOptions: NativeRenderOptions,
        autoPlayConfig: AutoPlayConfig?,
        vastMaxRedirect: Int,
        slotsType: AdStyleSlotsType?
    ): MediaRenderer? = when {
        slotsType?.renderingOptions?.orientation == Orientation.HORIZONTAL_LINE -> {
            VerticalTwoPartMediaRenderer(
                adInfo = adInfo,
                resolvedAd = resolvedAd,
                nativeAdOptions = nativeAdOptions,
                autoPlayConfig = autoPlayConfig,
                slotsType = slotsType
            )
        }
        // Needs both resolved slots and a slots type; slots alone are not enough.
        resolvedAd.slots.isNotEmpty() && slotsType != null -> {
            SlotsRenderer(
                resolvedAd = resolvedAd,
                nativeAdOptions = nativeAdOptions,
                slotsType = slotsType
            )
        }
        // A failure while constructing the video renderer is swallowed into null, which later
        // fails checkMediaRenderer when a media view is requested.
        resolvedAd.mediaType === NativeAsset.MediaType.VIDEO && autoPlayConfig != null -> {
            runCatching { OutStreamVideoRenderer(
                    resolvedAd,
                    NdaUtils.getGfpNativeVideoOptions(adInfo, nativeAdOptions),
                    autoPlayConfig
                )
            }.getOrNull()
        }
        resolvedAd.mediaType === NativeAsset.MediaType.IMAGE -> {
            ImageRenderer(resolvedAd, NativeNormalImageView.Factory())
        }
        else -> null
    }

    /**
     * The ad mute view is placed behind the assets container.
     */
    override fun getAdMuteBehindView(renderingOptions: NativeNormalAdRenderingOptions): View? {
        return renderingOptions.adView.assetsContainer
    }

    override fun isCustomAdChoicesEnabled(renderingOptions: NativeNormalAdRenderingOptions): Boolean {
        return renderingOptions.nativeAdOptions.isCustomAdChoicesEnabled
    }

    override fun maybeRenderMediaView(
        context: Context,
        renderingOptions: NativeNormalAdRenderingOptions,
        adMuteView: NdaAdMuteView?,
        callback: AdRenderer.Callback
    ) {
        // Nothing is rendered when no media renderer was chosen.
        mediaRenderer?.let { renderer: MediaRenderer ->
            val mediaView = renderingOptions.adView.mediaView
            // Stored before the null check, so the field is also cleared when the ad view has no
            // media view.
            this.mediaView = mediaView
            if (mediaView != null) {
                val mediaViewContainer = renderer.createMediaView(context)
                val mediaParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                mediaViewContainer.layoutParams = mediaParams
                // Clearing first keeps repeated renders from stacking media containers inside the
                // same view.
                mediaView.removeAllViews()
                mediaView.addView(mediaViewContainer)

                val renderingMode = renderingOptions.nativeAdOptions
                // Blur is used only when the options enable it; otherwise there is no background.
                val backgroundType = if (renderingMode.isMediaBackgroundBlurEnabled) {
                    MediaRenderingOptions.MediaBackgroundType.BLUR
                } else {
                    MediaRenderingOptions.MediaBackgroundType.NONE
                }
                val mediaRenderingOptions = MediaRenderingOptions(
                    renderingOptions.clickHandler,
                    mediaViewContainer,
                    MediaExtensionRenderingOptions(theme.resolvedTheme),
                    backgroundType,
                    renderingMode.isMediaOverlayDimEnabled,
                    theme.resolvedTheme,
                    adMuteView
                )
                // The callback passed in reaches the media renderer, which reports through it.
                renderer.render(context, mediaRenderingOptions, callback)
            }
        }
    }

    override fun renderAdMuteView(
        adMuteView: NdaAdMuteView,
        renderingOptions: NativeNormalAdRenderingOptions,
        adChoicesData: AdMuteOption
    ) {
        val adChoicesView = renderingOptions.adView.adChoicesView
        // Throws when the ad view has no ad choices view; inside run, this is that view, which is
        // cleared and handed to the mute view as its container.
        Preconditions.checkNotNull(adChoicesView, "AdChoicesView is required.").run {
            removeAllViews()
            adMuteView.initialize(
                NdaAdMuteView.Options.NativeAd(
                    adChoicesData,
                    theme.resolvedTheme,
                    this,
                    renderingOptions.renderAdChoicesSingleIcon
                )
            )

            val additionalContainer = renderingOptions.adView.additionalContainer
            // Cleared before adding, so the mute view is the only child of the additional
            // container.
            additionalContainer.removeAllViews()
            additionalContainer.addView(adMuteView)
        }
    }

}
