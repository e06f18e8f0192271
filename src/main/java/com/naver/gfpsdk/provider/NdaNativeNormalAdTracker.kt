package com.naver.gfpsdk.provider

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import click.ClickHandler
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.internal.provider.nativead.NativeClickTracker
import com.naver.gfpsdk.internal.provider.nativead.NativeNormalAd

class NdaNativeNormalAdTracker(
    nativeAdOptions: NativeAdOptions,
    private val nativeNormalAd: NativeNormalAd,
    private val clickHandler: ClickHandler
) : BaseNativeAdTracker(nativeAdOptions) {
    override fun trackView(adView: GfpNativeAdView, clickableViews: MutableMap<String, View>) {
        super.trackView(adView, clickableViews)
        // Wrap the assets container in a tagged inner layout.
        FrameLayout(adView.context).apply {
            tag = "gfp__ad__inner_ad_view"
            val assetsView = adView.assetsContainer
            // The assets container must leave its current parent before it is added to the wrapper,
            // since a view can have only one parent.
            val oldParent = assetsView?.parent as? ViewGroup
            oldParent?.removeView(assetsView)
            if (oldParent != null && oldParent !== adView) adView.removeView(oldParent)
            addView(assetsView)
        }.let { adView.addView(it) }

        // Click tracking is set up after the wrapper is in place.
        nativeNormalAd.track(
            adView.context, NativeClickTracker(
                clickHandler = clickHandler,
                clickableViews = clickableViews,
                nativeAdView = adView,
                options = nativeAdOptions
            )
        )
    }

    override fun untrackView(adView: GfpNativeAdView) {
        super.untrackView(adView)
        // Only the click tracker is reset. The wrapper layout added in trackView stays in the ad
        // view.
        nativeNormalAd.clickTracker.reset()
    }
}
