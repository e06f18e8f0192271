/*
 * Tracker that renders a native normal ad when tracking starts and unrenders it when tracking
 * stops, passing along the click handler, clickable views and render options it was built with.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import android.widget.FrameLayout
import app.device.ClickThroughHandler
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAdRenderingOptions

class NdaNativeNormalAdTracker(
        nativeAdOptions: NativeRenderOptions,
        private val nativeNormalAd: NativeNormalAd,
        private val clickHandler: ClickThroughHandler
) : NativeNormalAdTracker<FrameLayout>(nativeAdOptions) {

    /**
     * The inner ad view type this tracker works with is a plain FrameLayout.
     */
    override val innerAdViewClass: Class<FrameLayout>
        get() = FrameLayout::class.java

    override fun internalTrackView(
        adView: GfpNativeAdView,
        innerAdView: FrameLayout,
        clickableViews: Map<String, View>,
        friendlyObstructionViews: Set<View>
    ) {
        with(nativeNormalAd) {
            // Rendering uses the outer ad view's context and passes that outer view itself in the
            // options.
            render(
                adView.context, NativeNormalAdRenderingOptions(
                    clickHandler, clickableViews, adView, nativeAdOptions
                )
            )
        }
    }

    override fun internalUntrackView(adView: GfpNativeAdView) {
        // Untracking only unrenders; the ad object stays referenced by this tracker.
        nativeNormalAd.unrender()
    }
}
