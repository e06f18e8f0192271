/*
 * Lays out one rich-media ad from two child renderers. The main part plays an out-stream video
 * when the ad's media is video, and shows a normal image otherwise; the sub part renders slots.
 * The init block builds both parts, requires that both exist, and then picks the blur thumbnail
 * key from the kind of main renderer built. Render and unrender go to the base class first, then
 * to the main renderer, then to the sub renderer.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import app.device.Preconditions
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalImageView
import com.naver.gfpsdk.internal.mediation.nda.raw.ImageResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.slots.SlotsRenderer
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import com.naver.gfpsdk.internal.services.adcall.NativeAsset

class VerticalTwoPartMediaRenderer(
    adInfo: AdInfo?,
    resolvedAd: ResolvedAd,
    nativeAdOptions: NativeRenderOptions,
    autoPlayConfig: AutoPlayConfig?,
    slotsType: AdStyleSlotsType?
) : MediaRenderer(resolvedAd) {

    /**
     * Both child renderers are nullable in type, but the state check in the init block only passes
     * when both were built.
     */
    @VisibleForTesting
    internal val mainMediaRenderer: MediaRenderer?
    @VisibleForTesting
    internal val subMediaRenderer: MediaRenderer?
    @VisibleForTesting
    internal val blurImageResource: ImageResource?

    override val mediaType: GfpMediaType
        get() = GfpMediaType.RICH_MEDIA

    override fun createMediaView(context: Context): ViewGroup {
        return VerticalTwoPartMediaView(context)
    }

    /**
     * Returns null when the resolved ad has no image for the chosen blur key, or when that image
     * holds no drawable.
     */
    override fun getBlurThumbnailImage(): Drawable? {
        return blurImageResource?.image?.drawable
    }

    init {
        // A video ad gets a video renderer only when autoPlayConfig is present; with a null config
        // the let yields null and the main renderer stays empty.
        mainMediaRenderer =
            if (resolvedAd.mediaType == NativeAsset.MediaType.VIDEO) {
                // A failure while creating the video renderer leaves the main renderer empty
                runCatching {
                    autoPlayConfig?.let {
                        OutStreamVideoRenderer(
                            resolvedAd,
                            NdaUtils.getGfpNativeVideoOptions(adInfo, nativeAdOptions),
                            it
                        )
                    }
                }.getOrNull()
            } else {
                ImageRenderer(resolvedAd, NativeNormalImageView.Factory())
            }
        // Slots are rendered only when a slots type is given; a null slotsType leaves this empty
        // and makes the check below fail.
        subMediaRenderer =
            slotsType?.let { SlotsRenderer(resolvedAd, nativeAdOptions, it) }
        Preconditions.checkState(
            subMediaRenderer != null && mainMediaRenderer != null,
            "MediaRenderer is required in VerticalTwoPartMediaRenderer"
        )
        // This runs after the check, so the key matches the main renderer that was really built:
        // the video thumbnail blur for video, and the image blur otherwise.
        blurImageResource = if (mainMediaRenderer is OutStreamVideoRenderer) {
            resolvedAd.getResolvedImageResource("main_blur_video_thumbnail_image")
        } else {
            resolvedAd.getResolvedImageResource("main_blur_image")
        }
    }

    override fun unrender() {
        super.unrender()
        mainMediaRenderer?.unrender()
        subMediaRenderer?.unrender()
    }

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.Callback
    ) {
        // The base render runs before the children, and both children get the same context,
        // options and callback.
        super.render(context, renderingOptions, callback)
        mainMediaRenderer?.render(context, renderingOptions, callback)
        subMediaRenderer?.render(context, renderingOptions, callback)
    }
}
