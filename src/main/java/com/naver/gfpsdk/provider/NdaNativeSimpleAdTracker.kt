/*
 * Connects a native simple ad's view tracking to a RichMediaBackground view. trackView registers
 * the whole background as the creative view, with its media view under the "main_image" asset key.
 * untrackView clears the view's child containers and then stops the ad's view tracker.
 */
package com.naver.gfpsdk.provider

import click.ClickHandler
import com.naver.gfpsdk.NativeSimpleAdOptions
import com.naver.gfpsdk.RichMediaBackground
import com.naver.gfpsdk.internal.provider.nativead.NativeSimpleAd
import com.naver.gfpsdk.internal.provider.nativead.NativeSimpleAdTracking

internal class NdaNativeSimpleAdTracker(
    nativeSimpleAdOptions: NativeSimpleAdOptions,
    val nativeSimpleAd: NativeSimpleAd,
    val clickHandler: ClickHandler
) : BaseNativeSimpleAdTracker(nativeSimpleAdOptions) {
    /**
     * The options come from the base class, so tracking uses the same options the tracker was
     * built with.
     */
    override fun trackView(adView: RichMediaBackground) {
        nativeSimpleAd.trackView(
            adView.context,
            NativeSimpleAdTracking(
                clickHandler = clickHandler,
                assets = hashMapOf("main_image" to adView.mediaView),
                creativeView = adView,
                options = nativeSimpleAdOptions
            )
        )
    }

    override fun untrackView(adView: RichMediaBackground) {
        // Children are removed from both containers before untracking, so the view holds no
        // leftover ad content.
        adView.apply {
            additionalContainer.removeAllViews()
            mediaView.removeAllViews()
        }

        nativeSimpleAd.viewTracker.untrack()
    }
}
