/*
 * Copies a Compose SpanStyle onto an Android text paint and works out which parts the paint cannot
 * carry. applyTextStyle writes size, typeface, locales, features, transform, colors, shadow,
 * decoration, draw style and letter spacing in that order. It then passes letter spacing,
 * background and baseline shift to buildFallbackSpanStyle, which returns them as a separate
 * SpanStyle, or null when none applies. setTextMotion adjusts the subpixel and linear flags and
 * hinting apart from any style.
 */
package text.platform

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.AndroidTextPaint
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import locale.LocaleList2

public fun AndroidTextPaint.applyTextStyle(
    style: SpanStyle,
    resolveTypeface: (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface,
    density: Density,
    requiresLetterSpacing: Boolean = false
): SpanStyle? {
    // Sp sizes become absolute pixels, while Em scales the current size: 16 px with 1.5.em gives
    // 24 px. Any other unit leaves textSize unchanged.
    if (style.fontSize.type == TextUnitType.Sp) {
        textSize = with(density) { style.fontSize.toPx() }
    } else if (style.fontSize.type == TextUnitType.Em) {
        textSize *= style.fontSize.value
    }

    // The typeface is resolved only when family, weight or style is set. A missing weight or style
    // defaults to Normal, and missing synthesis defaults to All.
    if (style.hasTypefaceInfo()) {
        typeface = resolveTypeface(
            style.fontFamily,
            style.fontWeight ?: FontWeight.Normal,
            style.fontStyle ?: FontStyle.Normal,
            style.fontSynthesis ?: FontSynthesis.All
        )
    }

    if (style.localeList != null && style.localeList != LocaleList2.empty) {
        Api24Helper.setTextLocales(this, style.localeList)
    }
    if (style.fontFeatureSettings != null && style.fontFeatureSettings != "") {
        fontFeatureSettings = style.fontFeatureSettings
    }
    // The transform multiplies the paint's existing horizontal scale and adds to its existing
    // skew, so it builds on what the paint already held.
    if (style.textGeometricTransform != null &&
        style.textGeometricTransform != TextGeometricTransform.None
    ) {
        textScaleX *= style.textGeometricTransform!!.scaleX
        textSkewX += style.textGeometricTransform!!.skewX
    }

    setColor(style.color)
    setBrush(style.brush, Size.Unspecified, style.alpha)
    setShadow(style.shadow)
    setTextDecoration(style.textDecoration)
    setDrawStyle(style.drawStyle)

    if (TextUnitType.Sp == style.letterSpacing.type && 0f != style.letterSpacing.value) {
        // Sp letter spacing is converted to ems of the scaled text size.
        val textSize = textSize * textScaleX
        // For example, if 2.sp converts to 4 px and textSize is 16 px with textScaleX 1,
        // letterSpacing becomes 0.25. This only holds because size and scale were already set
        // above.
        val letterSpacingPx = with(density) { style.letterSpacing.toPx() }
        // When the scaled size is zero, the division is skipped and letterSpacing keeps its prior
        // value.
        if (textSize != 0f) {
            letterSpacing = letterSpacingPx / textSize
        }
    } else if (TextUnitType.Em == style.letterSpacing.type) {
        letterSpacing = style.letterSpacing.value
    }

    // The returned style holds only what this paint does not apply: background, baseline shift,
    // and sp letter spacing when it is required.
    return buildFallbackSpanStyle(
        style.letterSpacing,
        requiresLetterSpacing,
        style.background,
        style.baselineShift
    )
}

// A zero blur radius is replaced by the smallest positive value.
public fun nonZeroBlurRadius(blurRadius: Float): Float =
    if (blurRadius == 0f) Float.MIN_VALUE else blurRadius

/**
 * Each input is kept only when it has an effect. A transparent or unspecified background and a
 * None or null shift are dropped, and the result is null when nothing survives.
 */
public fun buildFallbackSpanStyle(
    letterSpacing: TextUnit,
    requiresLetterSpacing: Boolean,
    background: Color,
    baselineShift: BaselineShift?
): SpanStyle? {
    // Sp spacing goes into the span only on request. Em spacing is never included, since the paint
    // already takes it directly.
    val letterSpacingSpanStyle = if (requiresLetterSpacing &&
        TextUnitType.Sp == letterSpacing.type &&
        0f != letterSpacing.value
    ) {
        letterSpacing
    } else {
        TextUnit.Unspecified
    }

    val backgroundColor = if (background != Color.Unspecified &&
        background != Color.Transparent
    ) {
        background
    } else {
        Color.Unspecified
    }

    val baselineShiftSpanStyle = if (baselineShift != null && baselineShift !=
        BaselineShift.None
    ) {
        baselineShift
    } else {
        null
    }

    var spanStyle: SpanStyle? = null
    if (letterSpacingSpanStyle != TextUnit.Unspecified ||
        backgroundColor != Color.Unspecified ||
        baselineShiftSpanStyle != null
    ) {
        spanStyle = SpanStyle(
            letterSpacing = letterSpacingSpanStyle,
            background = backgroundColor,
            baselineShift = baselineShiftSpanStyle
        )
    }
    return spanStyle
}

public fun SpanStyle.hasTypefaceInfo(): Boolean =
    fontFamily != null || fontStyle != null || fontWeight != null

/**
 * A null motion is treated as Static. The subpixel flag is set or cleared to match, leaving every
 * other flag bit intact.
 */
public fun AndroidTextPaint.setTextMotion(textMotion: TextMotion?) {
    val motion = textMotion ?: TextMotion.Static
    flags = if (motion.subpixelText) {
        (flags or Paint.SUBPIXEL_TEXT_FLAG)
    } else {
        (flags and Paint.SUBPIXEL_TEXT_FLAG.inv())
    }

    // Linear sets the linear text flag and turns hinting off. FontHinting turns hinting on and
    // None turns it off, and both leave the linear flag as it was.
    when (motion.linearity) {
        TextMotion.Linearity.Linear -> {
            flags = (flags or Paint.LINEAR_TEXT_FLAG)
            hinting = Paint.HINTING_OFF
        }
        TextMotion.Linearity.FontHinting -> {
            flags
            hinting = Paint.HINTING_ON
        }
        TextMotion.Linearity.None -> {
            flags
            hinting = Paint.HINTING_OFF
        }
        else -> flags
    }
}
