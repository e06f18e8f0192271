package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.view.View
import com.naver.gfpsdk.internal.mediation.nda.AdRenderingOptions

/**
 * Rendering options of a native ad: the views, by asset key, that take clicks.
 */
interface NativeAdRenderingOptions : AdRenderingOptions {
    val clickableViews: Map<String, View>
}
