/*
 * Renders a native simple ad into a GfpNativeSimpleAdView by choosing one media renderer and
 * driving it. When the base renderer asks for a media renderer, a media extension with assets wins
 * and sets the resolve result to premium (a throw sets it to premium-but-failed). Otherwise a
 * banner image style, then the horizontal slide slots type, then a template picked by the visual
 * style key are tried in that order. setBackgroundOption needs the media renderer to exist
 * already, because it captures the resolve result decided while that renderer was built. Badge
 * image views are built once per badge key and handed both to the media renderer and to the ad
 * view's badge container.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import androidx.annotation.VisibleForTesting
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.device.DeviceUtils
import app.device.Preconditions
import com.naver.ads.NasLogger
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.ThemeSetting
import com.naver.gfpsdk.AdMuteOption
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.ImageRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionView
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.RichMediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.admute.NdaAdMuteView
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeAd.Companion.getAdStyleType
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeAd.Companion.getAdStyleVisual
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeAd.Companion.getNativeData
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.NativeSimpleTemplate
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.NativeSimpleTemplateRenderer
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.slots.SlotsRenderer
import com.naver.gfpsdk.internal.mediation.nda.slots.SmartChannelSlotsView
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.AdStyleType
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.gfpsdk.provider.NativeAdResolveResult
import java.lang.reflect.InvocationTargetException

/**
 * nativeNormalAd is checked only in the template branch of getMediaRendererInternal, so the other
 * renderer branches work when it is null.
 */
class NativeSimpleAdRenderer(
    adInfo: AdInfo,
    resolvedAd: ResolvedAd,
    context: Context,
    nativeAdOptions: NativeRenderOptions,
    theme: ThemeSetting,
    private val nativeNormalAd: NativeNormalAd?,
    slotsType: AdStyleSlotsType? = null,
) : NativeAdRenderer<NativeSimpleAdRenderingOptions>(
    adInfo,
    resolvedAd,
    context,
    nativeAdOptions,
    null,
    -1,
    slotsType,
    theme = theme,
) {

    /**
     * Stays null until setBackgroundOption runs; while null, render passes a null style to the ad
     * view and the rich media options fall back to their defaults.
     */
    @VisibleForTesting
    internal var backgroundOption: NativeSimpleBackgroundOption? = null

    /**
     * Starts as NOT_PREMIUM and is changed only in getMediaRendererInternal: PREMIUM when an
     * extension renderer is created, PREMIUM_BUT_FAILED when creating it throws.
     */
    private var resolveResult = NativeAdResolveResult.NOT_PREMIUM

    override fun getResolveResult(): NativeAdResolveResult {
        return resolveResult
    }

    private fun getRichMediaRenderingOptions(
        adView: GfpNativeSimpleAdView,
        context: Context,
        minHeightInBottomAlign: Int,
    ): RichMediaRenderingOptions {
        val style = backgroundOption?.getStyle(context)
        // runCatching turns a missing or unparsable color into null so the default below applies;
        // e.g. with no background option the style is null, parseColor throws, and the result is
        // the default color with alpha 0.
        val (backgroundColor, backgroundColorAlpha) = kotlin.runCatching {
            Color.parseColor(style?.bgColor)
        }.getOrNull() to style?.alpha

        // The ad view's background setters are passed as function references so the rich media
        // renderer can change margins, alpha and shadow on the ad view itself.
        return RichMediaRenderingOptions(
            setBackgroundMargins = adView::setBackgroundMargins,
            setBackgroundAlpha = adView::setBackgroundAlpha,
            setBackgroundShadowRadius = adView::setBackgroundShadowRadius,
            backgroundColor = backgroundColor ?: Color.parseColor("#F5F6F8"),
            backgroundColorAlpha = backgroundColorAlpha ?: 0F,
            minHeightInBottomAlign = minHeightInBottomAlign
        )
    }

    /**
     * The template renderer gets no ad choices data; every other renderer uses the base lookup.
     */
    override fun getAdChoicesDataInternal(context: Context, adInfo: AdInfo?): AdMuteOption? {
        return if (mediaRenderer is NativeSimpleTemplateRenderer) {
            null
        } else {
            super.getAdChoicesDataInternal(context, adInfo)
        }
    }

    override fun getMediaRendererInternal(
        adInfo: AdInfo?,
        resolvedAd: ResolvedAd,
        nativeAdOptions: NativeRenderOptions,
        autoPlayConfig: AutoPlayConfig?,
        vastMaxRedirect: Int,
        slotsType: AdStyleSlotsType?,
    ): MediaRenderer {

        val resolvedNativeData = adInfo?.let { it.getNativeData() }

        // Exceptions from the reflective creation are caught here, so a failed extension only logs
        // a warning and falls through to the other branches. An extension with no assets returns
        // null without a throw and leaves the result at NOT_PREMIUM.
        val mediaExtensionRenderer = kotlin.runCatching {
            getMediaExtensionRenderer(resolvedNativeData?.media?.ext)
        }.onFailure {
            NasLogger.warn(LOG_TAG, it.message ?: "Failed to resolve MediaExtensionAd.")
            resolveResult = NativeAdResolveResult.PREMIUM_BUT_FAILED
        }.getOrNull()

        // Branch order is the priority: extension, banner image, slide slots, then template.
        val mediaRenderer: MediaRenderer = when {
            mediaExtensionRenderer != null -> {
                resolveResult = NativeAdResolveResult.PREMIUM
                mediaExtensionRenderer
            }
            adInfo?.let { it.getAdStyleType() } == AdStyleType.BANNER_IMAGE -> {
                ImageRenderer(resolvedAd, NativeSimpleImageView.Factory())
            }
            slotsType == AdStyleSlotsType.SLIDE_HORIZONTAL_1 -> {
                SlotsRenderer(
                    resolvedAd = resolvedAd,
                    nativeAdOptions = nativeAdOptions,
                    slotsType = slotsType,
                    slotsViewFactory = SmartChannelSlotsView.Factory(),
                )
            }
            else -> {
                val styleValue = adInfo?.let { it.getAdStyleVisual() }?.key

                // Both arguments go through Preconditions.checkNotNull, with messages for an
                // unparsable visual key and a missing nativeNormalAd.
                NativeSimpleTemplateRenderer(
                    resolvedAd,
                    Preconditions.checkNotNull(
                        NativeSimpleTemplate.parse(styleValue),
                        "Invalid visual key: $styleValue"
                    ),
                    nativeAdOptions,
                    Preconditions.checkNotNull(
                        nativeNormalAd,
                        "Can't initiate NativeSimpleTemplateRenderer due to nullable NativeAd"
                    )
                )
            }
        }

        return mediaRenderer
    }

    @VisibleForTesting
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Returns null when the extension is null or has an empty asset list. Otherwise it delegates
     * to MediaExtensionRenderer.create, which may throw any of the declared reflective exceptions.
     */
    internal fun getMediaExtensionRenderer(mediaExtension: NativeAsset.MediaExt?): MediaExtensionRenderer<out MediaExtensionView>? {
        return mediaExtension
            ?.let { ext ->
                when {
                    ext.assets.isNotEmpty() -> ext
                    else -> null
                }
            }
            ?.let { validExtension ->
                MediaExtensionRenderer.create(validExtension)
            }
    }

    @VisibleForTesting
    fun renderAllBadges(
        context: Context,
        renderingOptions: NativeSimpleAdRenderingOptions,
    ): Map<String, ImageView> {

        // Walks every BadgeKey. Keys with no resolved image resource are skipped, and a badge
        // whose view building throws is logged at debug level and skipped too. E.g. three keys
        // with resources, one throwing, give a two-entry map keyed by nameKey.
        return NativeAsset.MediaExt.BadgeKey.values().mapNotNull { badgeKey ->
            resolvedAd.getResolvedImageResource(badgeKey.nameKey)?.let { imageResource ->
                kotlin.runCatching {
                    ImageView(context).apply {
                        setImageDrawable(imageResource.image.drawable)

                        // Width and height come from the image's required size in dp, converted to
                        // pixels.
                        FrameLayout.LayoutParams(
                            DeviceUtils.dpToPxInt(context, imageResource.image.requiredWidth),
                            DeviceUtils.dpToPxInt(context, imageResource.image.requiredHeight)
                        ).apply {
                            // Gravity and left, right and bottom margins are set only when the
                            // resource has a default style. The top margin is never set.
                            imageResource.style?.default?.let { styleAlias ->
                                gravity = styleAlias.getGravityFlags()
                                leftMargin = DeviceUtils.dpToPxInt(context, styleAlias.leftMargin)
                                rightMargin = DeviceUtils.dpToPxInt(context, styleAlias.rightMargin)
                                bottomMargin = DeviceUtils.dpToPxInt(context, styleAlias.bottomMargin)
                            }
                        }.let { layoutParams ->
                            this.layoutParams = layoutParams
                        }

                        // A blank or missing alt text falls back to the generic native image
                        // description string.
                        contentDescription = imageResource.altText
                            ?.takeIf { it.isNotBlank() }
                            ?: context.resources.getString(com.naver.gfpsdk.mediation.nda.R.string.gfp__ad__native_image_ad_desc)

                        // A click listener is attached only for a non-blank click URL, and it
                        // routes through the rendering options' click handler.
                        imageResource.link
                            ?.curl
                            ?.takeIf { it.isNotBlank() }
                            ?.let { linkValue ->
                                setOnClickListener {
                                    renderingOptions.clickHandler.handleClickThroughs(context, linkValue)
                                }
                            }
                    }
                }.onFailure { ex ->
                    NasLogger.debug(
                        LOG_TAG,
                        "Failed to render badge(key: $badgeKey error: ${ex.message})"
                    )
                }.getOrNull()
            }?.let { imageView -> badgeKey.nameKey to imageView }
        }.toMap()
    }

    internal fun setBackgroundOption(ext: NativeData.Extension?) {
        // resolveResult is final only after the media renderer is built, so this must run after
        // getMediaRendererInternal.
        Preconditions.checkNotNull(mediaRenderer, "MediaRenderer is required.")
        backgroundOption = NativeSimpleBackgroundOption(ext, theme, resolveResult)
    }

    /**
     * Returns the media container stored by maybeRenderMediaView.
     */
    override fun getAdMuteBehindView(renderingOptions: NativeSimpleAdRenderingOptions) = mediaView

    override fun maybeRenderMediaView(
        context: Context,
        renderingOptions: NativeSimpleAdRenderingOptions,
        adMuteView: NdaAdMuteView?,
        callback: AdRenderer.Callback,
    ) {
        val adView = renderingOptions.adView
        // Both the media renderer and the ad view's media container must be present before
        // anything is drawn.
        val mediaRenderer = Preconditions.requireNotNull(mediaRenderer) as MediaRenderer
        val mediaContainerView = Preconditions.requireNotNull(adView.mediaView) as GfpMediaView
        val nativeSimpleAdOptions = renderingOptions.nativeSimpleAdOptions

        // Stores the container in the inherited property that getAdMuteBehindView returns. The
        // local val below then shadows that name with the renderer's own view.
        mediaView = mediaContainerView

        val mediaView = mediaRenderer.createMediaView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }

        mediaContainerView.apply {
            // Clearing first keeps a repeated render from stacking media views in the container.
            removeAllViews()
            addView(mediaView)
        }

        val mediaExtensionRenderingOptions = MediaExtensionRenderingOptions(
            resolvedTheme = theme.resolvedTheme,
            richMediaRenderingOptions = getRichMediaRenderingOptions(adView, context, nativeSimpleAdOptions.minHeightInBottomAlign),
            maxHeightProvider = nativeSimpleAdOptions.provider,
        )

        // Badges are built before rendering so the media renderer receives them through
        // imageBadgeViews.
        val renderedBadges = renderAllBadges(context, renderingOptions)

        MediaRenderingOptions(
            clickHandler = renderingOptions.clickHandler,
            mediaView = mediaView,
            mediaExtensionRenderingOptions = mediaExtensionRenderingOptions,
            mediaBackgroundType = MediaRenderingOptions.MediaBackgroundType.NONE,
            enableMediaOverlayDim = false,
            resolvedTheme = theme.resolvedTheme,
            adMuteView = adMuteView,
            imageBadgeViews = renderedBadges,
        ).let {
            mediaRenderer.render(context, it, callback)
        }

        // The badge container is cleared and refilled with the same badge views, so repeated
        // renders replace rather than add badges.
        adView.badgeContainer.removeAllViews()

        adView.badgeContainer.also { viewGroup ->
            renderedBadges.forEach { (_, view) ->
                viewGroup.addView(view)
            }
        }
    }

    override fun renderAdMuteView(
        adMuteView: NdaAdMuteView,
        renderingOptions: NativeSimpleAdRenderingOptions,
        adChoicesData: AdMuteOption,
    ) {
        // The mute view is configured with the native simple theme, its overlay options and its
        // click handler from the rendering options.
        adMuteView.initialize(
            NdaAdMuteView.Options.NativeSimpleAd(
                adChoicesData = adChoicesData,
                theme = theme.resolvedTheme,
                adMuteOverlayOptions = renderingOptions.nativeSimpleAdOptions.adMuteOverlayOptions,
                adMuteClickHandler = renderingOptions.nativeSimpleAdOptions.adMuteClickHandler
            )
        )

        // The mute view replaces anything already in the ad view's additional container.
        renderingOptions.adView.additionalContainer.also { viewGroup ->
            viewGroup.removeAllViews()
            viewGroup.addView(adMuteView)
        }
    }

    override fun render(
        context: Context,
        renderingOptions: NativeSimpleAdRenderingOptions,
        callback: AdRenderer.Callback,
    ) {
        // The background style is applied to the ad view before the base render runs. It is null
        // when setBackgroundOption has not been called.
        renderingOptions.adView.updateBackground(backgroundOption?.getStyle(context))
        super.render(context, renderingOptions, callback)
    }

    companion object {
        /**
         * Tag for the extension-failure warning and the badge-failure debug log.
         */
        private const val LOG_TAG = "NativeSimpleAdRenderer"
    }
}
