/*
 * Looks up the background style record for a native simple ad from the style alias in the response
 * extension, using the theme and resolve result given at construction.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import com.naver.gfpsdk.ThemeSetting
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.gfpsdk.internal.services.adcall.Style
import com.naver.gfpsdk.internal.services.adcall.StyleRecord
import com.naver.gfpsdk.provider.NativeAdResolveResult

internal class NativeSimpleBackgroundOption(
    private val ext: NativeData.Extension?,
    private val theme: ThemeSetting,
    private val resolveResult: NativeAdResolveResult
) {
    fun getStyle(context: Context): StyleRecord? {
        // Returns null when there is no extension or the extension has no style; otherwise the
        // alias is resolved through the Style companion's extension function.
        return ext?.style?.let { alias ->
            with(Style) { alias.resolveStyleRecordForResult(context, theme, resolveResult) }
        }
    }
}
