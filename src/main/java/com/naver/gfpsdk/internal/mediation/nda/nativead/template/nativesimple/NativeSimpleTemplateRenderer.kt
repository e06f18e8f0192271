/*
 * Renders a native simple template into the media view of a rich-media ad. render inflates the
 * template's container, replaces the media view's content with it, sends the normal ad's events
 * and errors to the render callback, and then binds the resolved ad. unrender releases both the
 * container and its ad.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple

import android.content.Context
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd

internal class NativeSimpleTemplateRenderer(
    resolvedAd: ResolvedAd,
    private val nativeSimpleTemplate: NativeSimpleTemplate,
    private val nativeAdOptions: NativeRenderOptions,
    private val nativeNormalAd: NativeNormalAd
) : MediaRenderer(resolvedAd) {

    /**
     * Set only after render finishes; it is null before the first render and after unrender.
     */
    private var templateViewContainer: NativeSimpleTemplateViewContainer? = null

    override val mediaType = GfpMediaType.RICH_MEDIA

    override fun unrender() {
        super.unrender()
        templateViewContainer?.unrender()
        // Cleared so that a second unrender call does not unrender the ad again.
        templateViewContainer = null
    }

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.Callback
    ) {
        super.render(context, renderingOptions, callback)

        val mediaView = renderingOptions.mediaView
        val container = nativeSimpleTemplate.createTemplateViewContainer(
                mediaView, nativeAdOptions, nativeNormalAd
        )
        // Removes earlier content so that only the new template's ad view remains.
        mediaView.removeAllViews()
        mediaView.addView(container.getNativeAdView())

        // The listeners are attached before container.render, so events raised during rendering
        // reach the callback.
        nativeNormalAd.setAdEventListener(callback)
        nativeNormalAd.setAdErrorListener(callback)

        container.render(resolvedAd, renderingOptions.clickHandler)

        templateViewContainer = container
    }
}
