/*
 * Parses style JSON into optional default and dark StyleRecords plus an optional nested rich
 * Style, and picks one record for rendering. PREMIUM results use rich when it is present, then
 * dark or default is chosen by the resolved theme.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.content.Context
import android.os.Parcelable
import com.naver.gfpsdk.ThemeSetting
import com.naver.gfpsdk.isDark
import com.naver.gfpsdk.provider.NativeAdResolveResult
import json.JsonUnmarshaller
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 *
 * This component is internal only.
 *
 * @suppress
 */
@Parcelize
data class Style(
    val default: StyleRecord?,
    val dark: StyleRecord?,
    val rich: Style?,
) : Parcelable {

    companion object : JsonUnmarshaller<Style> {

        const val KEY_DEFAULT = "default"
        const val KEY_DARK = "dark"
        const val KEY_RICH = "rich"

        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): Style? {
            jsonObject ?: return null
            return try {
                // rich is parsed by this same function, so nesting may repeat. It stops where the
                // rich key is absent, because optJSONObject then gives null and the first line
                // returns null.
                Style(
                    default = StyleRecord.createFromJSONObject(jsonObject.optJSONObject(KEY_DEFAULT)),
                    dark = StyleRecord.createFromJSONObject(jsonObject.optJSONObject(KEY_DARK)),
                    rich = createFromJSONObject(jsonObject.optJSONObject(KEY_RICH))
                )
            } catch (_: Throwable) {
                null
            }
        }

        // Dark record when the resolved theme is dark and one exists, else the default record
        @JvmStatic
        fun Style.resolveStyleRecord(context: Context, theme: ThemeSetting): StyleRecord? {
            // A dark theme without a dark record still falls back to default.
            return if (theme.resolvedTheme.isDark(context) && this.dark != null) {
                this.dark
            } else {
                this.default
            }
        }

        // Premium results use the rich style when present
        @JvmStatic
        fun Style.resolveStyleRecordForResult(
            context: Context,
            theme: ThemeSetting,
            resolveResult: NativeAdResolveResult
        ): StyleRecord? {
            if (resolveResult == NativeAdResolveResult.PREMIUM && this.rich != null) {
                // Only rich's own records are considered here, so a rich style with neither record
                // yields null rather than the outer records.
                return this.rich.resolveStyleRecord(context, theme)
            } else {
                return resolveStyleRecord(context, theme)
            }
        }
    }
}
