/*
 * Carries what the media area of an ad needs for rendering, and satisfies AdRenderingOptions
 * through the click handler. Every value is set at construction; the badge image views, keyed by
 * string, default to an empty map.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.view.ViewGroup
import android.widget.ImageView
import app.device.ClickThroughHandler
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.internal.mediation.nda.admute.NdaAdMuteView

data class MediaRenderingOptions(
    override val clickHandler: ClickThroughHandler,
    val mediaView: ViewGroup,
    val mediaExtensionRenderingOptions: MediaExtensionRenderingOptions,
    val mediaBackgroundType: MediaBackgroundType,
    val enableMediaOverlayDim: Boolean,
    val resolvedTheme: ResolvedTheme,
    val adMuteView: NdaAdMuteView?,
    val imageBadgeViews: Map<String, ImageView> = emptyMap(),
) : AdRenderingOptions {

    enum class MediaBackgroundType {
        NONE,
        BLACK,
        BLUR
    }
}
