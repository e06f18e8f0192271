/*
 * Bundles the inputs for drawing a media extension view: the resolved theme, optional rich-media
 * options and a maximum-height provider. The height provider defaults to no limit.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.gfpsdk.NativeSimpleAdOptions
import com.naver.gfpsdk.ResolvedTheme

data class MediaExtensionRenderingOptions(
    val resolvedTheme: ResolvedTheme,
    val richMediaRenderingOptions: RichMediaRenderingOptions? = null,
    val maxHeightProvider: NativeSimpleAdOptions.ValueProvider = MAX_HEIGHT_UNLIMITED,
) {
    companion object {
        /**
         * Int.MAX_VALUE stands for an uncapped height.
         */
        val MAX_HEIGHT_UNLIMITED = NativeSimpleAdOptions.ValueProvider { Int.MAX_VALUE }
    }
}
