/*
 * Wraps an inflated native simple template whose root is the native ad view and whose assets
 * container is the template view that binds the ad's assets. render chooses the light or dark look
 * from the render options, binds the assets to get the clickable views, and passes those views
 * with the click handler to the normal ad. unrender leaves teardown to that ad.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple

import android.view.View
import app.device.ClickThroughHandler
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd.Companion.toNativeAssetProvider
import com.naver.gfpsdk.isDark
import com.naver.gfpsdk.mediation.NativeSimpleTemplateView
import com.naver.gfpsdk.mediation.nda.R

internal class NativeSimpleTemplateViewContainer(
        private val itemView: View,
        private val nativeAdOptions: NativeRenderOptions,
        private val nativeNormalAd: NativeNormalAd
) {

    /**
     * The layout's root must be a GfpNativeAdView; otherwise construction throws
     * ClassCastException.
     */
    private val nativeAdView = itemView as GfpNativeAdView
    /**
     * The layout must contain assets_container of type NativeSimpleTemplateView; if it is missing
     * or has another type, this cast throws.
     */
    private val nativeSimpleTemplateView =
        itemView.findViewById<View>(R.id.assets_container) as NativeSimpleTemplateView

    internal fun getNativeAdView() = nativeAdView

    fun render(
            resolvedAd: ResolvedAd,
            clickHandler: ClickThroughHandler
    ) {
        // Dark mode is decided by checking the resolved theme against the item view's context, and
        // the result is passed to asset binding.
        val resolvedTheme = NdaUtils.getTheme(nativeAdOptions).resolvedTheme
        val isDarkTheme = resolvedTheme.isDark(itemView.context)
        val clickableViews = nativeSimpleTemplateView.bindAndGetClickableViews(
                nativeAdView, resolvedAd.toNativeAssetProvider(), isDarkTheme
        )

        // This template does not render AdChoices as a single icon.
        val options = NativeNormalAdRenderingOptions(
                clickHandler, clickableViews, nativeAdView, nativeAdOptions,
                renderAdChoicesSingleIcon = false
        )
        nativeNormalAd.render(itemView.context, options)
    }

    fun unrender() {
        nativeNormalAd.unrender()
    }
}
