package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.view.View
import app.device.ClickThroughHandler
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.NativeSimpleAdOptions

/**
 * Rendering options for a native simple ad.
 */
data class NativeSimpleAdRenderingOptions(
        override val clickHandler: ClickThroughHandler,
        override val clickableViews: Map<String, View>,
        val adView: GfpNativeSimpleAdView,
        val nativeSimpleAdOptions: NativeSimpleAdOptions
) : NativeAdRenderingOptions
