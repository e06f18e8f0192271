/*
 * Base class for trackers that wrap a native ad view's assets in an inner ViewGroup of a
 * subclass-chosen type before the subclass tracks them. trackView checks its inputs, reuses or
 * creates the inner view, then calls internalTrackView; untrackView clears the containers, then
 * calls internalUntrackView. The inner view is found by its tag.
 */
package com.naver.gfpsdk.mediation

import androidx.annotation.VisibleForTesting
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.NativeRenderOptions
import app.device.Preconditions

abstract class NativeNormalAdTracker<T : ViewGroup>(
    val nativeAdOptions: NativeRenderOptions
) {
    abstract val innerAdViewClass: Class<T>

    abstract fun internalTrackView(
        adView: GfpNativeAdView,
        innerAdView: T,
        clickableViews: Map<String, View>,
        friendlyObstructionViews: Set<View>,
    )

    @Suppress("UNCHECKED_CAST")
    fun trackView(
        adView: GfpNativeAdView,
        clickableViews: Map<String, View>,
        friendlyObstructionViews: Set<View>,
    ) {
        Preconditions.requireNotNull(adView.context, "Context is null.")
        Preconditions.checkNotEmpty(clickableViews.values, "Clickable views")
        if (!nativeAdOptions.hasMediaView) {
            Preconditions.checkState(
                adView.mediaView == null,
                "MediaView is not needed because hasMediaView is set to false."
            )
        }

        // The existing inner view is reused only if its class is exactly innerAdViewClass; a
        // missing view, or one of another class, is replaced.
        val currentInnerAdView: ViewGroup? = adView.findGroupByTag("gfp__ad__inner_ad_view")
        val innerAdView = if (currentInnerAdView?.javaClass != innerAdViewClass) {
            // The view is created by reflection, so innerAdViewClass must declare a constructor
            // that takes only a Context.
            innerAdViewClass.getDeclaredConstructor(Context::class.java)
                .newInstance(adView.context)
                .apply {
                    tag = "gfp__ad__inner_ad_view"
                    // The assets container is first detached from its current parent, because a
                    // view that still has a parent cannot be added to another one. It then moves
                    // from the old inner view into the new one.
                    val currentAssetsContainer = adView.assetsContainer
                    (currentAssetsContainer?.parent as? ViewGroup)?.removeView(currentAssetsContainer)
                    currentInnerAdView?.let { adView.removeView(it) }
                    this.addView(currentAssetsContainer)
                    adView.addView(this)
                }
        } else currentInnerAdView

        // Both branches give a view whose class is innerAdViewClass, which is what the unchecked
        // cast relies on.
        internalTrackView(adView, innerAdView as T, clickableViews, friendlyObstructionViews)
    }

    fun untrackView(adView: GfpNativeAdView, removeInnerAdView: Boolean) {
        adView.findGroupByTag("gfp__ad__inner_ad_view")?.run {
            // When removeInnerAdView is false, the inner view stays attached, and the next
            // trackView reuses it if its class still matches.
            if (removeInnerAdView) {
                removeAllViews()
                adView.removeView(this)
            }
        }
        adView.additionalContainer.removeAllViews()
        adView.adChoicesView?.removeAllViews()
        adView.mediaView?.removeAllViews()
        internalUntrackView(adView)
    }

    abstract fun internalUntrackView(adView: GfpNativeAdView)

    companion object {
        @VisibleForTesting
        const val KEY_INNER_AD_VIEW = "gfp__ad__inner_ad_view"
    }
}
