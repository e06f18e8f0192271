/*
 * Styles the first case-sensitive occurrence of a substring with a color resource and, on Android
 * 13 or later, a font-weight span. Each style is skipped when its parameter is null, and nothing
 * changes if the substring is absent.
 */
package com.navercorp.nid.core.ext

import androidx.annotation.ColorRes

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.annotation.Keep

import androidx.core.content.ContextCompat

import com.navercorp.nid.NidAppContext

import textspans.NoOpUtil
import textspans.SpanFactory

@Suppress("unused")
@Keep
fun SpannableString.setHighlight(
    highlightText: String,
    @ColorRes highlightColor: Int? = null,
    highlightFontWeight: Int? = null,
) {
    // Only the first match is styled; highlighting "ab" in "xabyab" spans indices 1 to 3.
    val start = this.indexOf(
        string = highlightText,
        startIndex = 0,
        ignoreCase = false,
    )

    if (start != -1) {
        highlightColor?.let {
            // The color is resolved against the context held by NidAppContext, not a themed view
            // context.
            val color = ContextCompat.getColor(NidAppContext.ctx, it)
            // Inclusive-exclusive means text typed at the span's start takes the style, but text
            // at its end does not.
            setSpan(ForegroundColorSpan(color), start, start + highlightText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        if (highlightFontWeight != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NoOpUtil.noOp()
            val fontWeightSpan = SpanFactory.createStyleSpan(
                1,
                highlightFontWeight,
            )
            setSpan(
                fontWeightSpan,
                start,
                start + highlightText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
    }
}
