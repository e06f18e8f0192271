/*
 * Abstract template view for simple native ads whose aspect ratio comes from its base dp size,
 * with subclasses binding assets and returning named clickable views.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.naver.gfpsdk.GfpNativeAdView

abstract class NativeSimpleTemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NativeTemplateView(context, attrs, defStyleAttr) {

    /**
     * Width over height in dp, e.g. a 320 by 100 base gives 3.2, which the parent's height
     * calculation divides into the base width.
     */
    override val aspectRatio: Float
        get() = baseWidthInDp / baseHeightInDp

    abstract fun bindAndGetClickableViews(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        isDarkMode: Boolean
    ): Map<String, View>
}
