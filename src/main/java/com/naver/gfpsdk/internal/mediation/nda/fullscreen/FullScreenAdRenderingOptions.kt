/*
 * Carries the click handler and the inflated media view into FullScreenAd.render, which converts
 * them to markup or media options depending on its type. The markup conversion ignores mediaView
 * and uses fixed inline MRAID placement, a fluid layout and default banner options.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import app.device.ClickThroughHandler
import app.device.Preconditions
import com.naver.ads.webview.mraid.MraidPlacementType
import com.naver.gfpsdk.BannerAdOptions
import com.naver.gfpsdk.BannerViewLayoutType
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.internal.mediation.nda.AdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.NdaMediaView
import com.naver.gfpsdk.internal.mediation.nda.banner.MarkupAdRenderingOptions

internal data class FullScreenAdRenderingOptions(
    override val clickHandler: ClickThroughHandler,
    val mediaView: NdaMediaView?
) : AdRenderingOptions {

    fun toMarkupAdRenderingOptions() = MarkupAdRenderingOptions(
        clickHandler = clickHandler,
        mraidPlacementType = MraidPlacementType.INLINE,
        useJsTag = false,
        layoutType = BannerViewLayoutType.FLUID,
        bannerAdOptions = BannerAdOptions.Builder().build()
    )

    /**
     * Throws through Preconditions when mediaView is null. The media renders on a black background
     * with the system theme, no overlay dim and no mute view.
     */
    fun toMediaRenderingOptions(): MediaRenderingOptions {
        return MediaRenderingOptions(
            clickHandler = clickHandler,
            mediaView = Preconditions.checkNotNull(mediaView, "MediaView is null on FullScreenAd Layout"),
            mediaExtensionRenderingOptions = MediaExtensionRenderingOptions(
                resolvedTheme = ResolvedTheme.SYSTEM
            ),
            mediaBackgroundType = MediaRenderingOptions.MediaBackgroundType.BLACK,
            enableMediaOverlayDim = false,
            resolvedTheme = ResolvedTheme.SYSTEM,
            adMuteView = null,
        )
    }
}
