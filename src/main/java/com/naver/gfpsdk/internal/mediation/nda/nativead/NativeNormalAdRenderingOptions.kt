/*
 * Bundles what rendering a normal native ad needs: the required click handler and clickable views,
 * plus the ad view, render options and an AdChoices flag defaulting to true.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.view.View
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.NativeRenderOptions
import app.device.ClickThroughHandler

data class NativeNormalAdRenderingOptions(
    override val clickHandler: ClickThroughHandler,
    override val clickableViews: Map<String, View>,
    val adView: GfpNativeAdView,
    val nativeAdOptions: NativeRenderOptions,
    val renderAdChoicesSingleIcon: Boolean = true
) : NativeAdRenderingOptions
