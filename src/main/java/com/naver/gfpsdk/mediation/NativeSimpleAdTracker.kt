/*
 * Abstract contract for simple native ad tracking: subclasses start tracking an ad view with
 * friendly obstruction views and stop tracking it.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.NativeSimpleAdOptions

abstract class NativeSimpleAdTracker(val nativeSimpleAdOptions: NativeSimpleAdOptions) {

    abstract fun trackView(
            adView: GfpNativeSimpleAdView,
            friendlyObstructionViews: Set<View>
    )

    abstract fun untrackView(adView: GfpNativeSimpleAdView)
}
