/*
 * Binds a NativeSimpleAd to a GfpNativeSimpleAdView. trackView renders the ad into the view with
 * the click handler and the options. untrackView clears the view's containers before unrendering
 * the ad.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import app.device.ClickThroughHandler
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.NativeSimpleAdOptions
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeSimpleAd
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeSimpleAdRenderingOptions

class NdaNativeSimpleAdTracker(
    nativeSimpleAdOptions: NativeSimpleAdOptions,
    val nativeSimpleAd: NativeSimpleAd,
    val clickHandler: ClickThroughHandler
) : NativeSimpleAdTracker(nativeSimpleAdOptions) {
    /**
     * Each call builds a fresh rendering options object and passes the whole ad view as well as
     * the main-image mapping.
     */
    override fun trackView(adView: GfpNativeSimpleAdView, friendlyObstructionViews: Set<View>) {
        nativeSimpleAd.render(
            adView.context,
            NativeSimpleAdRenderingOptions(
                clickHandler,
                // The main image is rendered into either the whole ad view or its media view
                mapOf(
                    "main_image" to if (nativeSimpleAdOptions.useAdViewAsMainImage()) adView else adView.mediaView
                ),
                adView,
                nativeSimpleAdOptions
            )
        )
    }

    /**
     * Clears the additional container and the media view that rendering may have filled, then
     * unrenders the ad.
     */
    override fun untrackView(adView: GfpNativeSimpleAdView) {
        adView.additionalContainer.removeAllViews()
        adView.mediaView.removeAllViews()
        nativeSimpleAd.unrender()
    }
}
