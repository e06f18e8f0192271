/*
 * Sets up the app's text styling: one font family, a base style with tighter letter spacing and no
 * font padding, a Material 3 typography whose fifteen slots all copy that base, and a theme
 * composable that installs both. The payTextStyleNN functions build fixed-size styles. Each reads
 * a size and letter spacing from a WelriTecTextScaleStyles entry and converts the dp size to sp
 * through the current density, so text ignores the user's font scale. The title, body, headline,
 * small body, caption and large-title helpers use those entries as default sizes and build through
 * createTextStyle, directly or via titleTextStyle. Density-reading functions must run during
 * composition.
 */
package com.pririnor.payapp.common.compose

import android.annotation.SuppressLint
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.pririnor.welritec.design.compose.WelriTecTextScaleStyles
import res.R

/**
 * Family holding a single font resource; every style built here sets it, so each requested weight
 * is matched against that one font.
 */
val fontFamily: FontFamily = FontFamily(Font(R.font.base_font))
/**
 * Negative em tracking scales with size, so at 16 sp it gives -0.48 sp per character.
 * includeFontPadding = false drops the extra top and bottom padding Android adds around glyphs. No
 * size or color is set, so those come from the call site.
 */
val baseTextStyle = TextStyle(
    fontFamily = fontFamily,
    letterSpacing = TextUnit(-0.03f, TextUnitType.Em),
    platformStyle = PlatformTextStyle(includeFontPadding = false)
)
/**
 * All fifteen slots get the same family, tracking and padding setting, with size, weight and line
 * height left unspecified. Components that read a slot such as MaterialTheme.typography.titleLarge
 * get no size difference from another slot.
 */
val typography = Typography(
    displayLarge = baseTextStyle.copy(),
    displayMedium = baseTextStyle.copy(),
    displaySmall = baseTextStyle.copy(),
    headlineLarge = baseTextStyle.copy(),
    headlineMedium = baseTextStyle.copy(),
    headlineSmall = baseTextStyle.copy(),
    titleLarge = baseTextStyle.copy(),
    titleMedium = baseTextStyle.copy(),
    titleSmall = baseTextStyle.copy(),
    bodyLarge = baseTextStyle.copy(),
    bodyMedium = baseTextStyle.copy(),
    bodySmall = baseTextStyle.copy(),
    labelLarge = baseTextStyle.copy(),
    labelMedium = baseTextStyle.copy(),
    labelSmall = baseTextStyle.copy(),
)

/**
 * Wraps content in the Material 3 theme with this file's typography and makes baseTextStyle the
 * ambient text style.
 */
@Composable
fun PayAppTheme(content: @Composable () -> Unit) {
    // Only typography is overridden; colors and shapes stay at the Material 3 defaults.
    MaterialTheme(typography = typography) {
        // ProvideTextStyle merges baseTextStyle into the current LocalTextStyle. A Text given no
        // explicit style still gets the family, tracking and padding setting.
        ProvideTextStyle(baseTextStyle, content)
    }
}

/**
 * Mirrors the TextStyle constructor, but fontFamily is fixed to the shared family, and
 * platformStyle and letterSpacing default to baseTextStyle's values. Color and fontSize are
 * required. It is not composable, so it can be called outside composition.
 */
fun createTextStyle(
    platformStyle: PlatformTextStyle = PlatformTextStyle(includeFontPadding = false),
    letterSpacing: TextUnit = TextUnit(-0.03f, TextUnitType.Em),
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    fontSynthesis: FontSynthesis? = null,
    fontFeatureSettings: String? = null,
    baselineShift: BaselineShift? = null,
    textGeometricTransform: TextGeometricTransform? = null,
    localeList: LocaleList? = null,
    background: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    shadow: Shadow? = null,
    drawStyle: DrawStyle? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    textDirection: TextDirection = TextDirection.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textIndent: TextIndent? = null,
    lineHeightStyle: LineHeightStyle? = null,
    lineBreak: LineBreak = LineBreak.Unspecified,
    hyphens: Hyphens = Hyphens.Unspecified,
    textMotion: TextMotion? = null
): TextStyle {
    // Every argument except fontFamily is passed through unchanged. For example,
    // createTextStyle(color = Color.Black, fontSize = 16.sp) gives baseTextStyle's family, -0.03
    // em tracking and padding setting, plus that color and size.
    return TextStyle(
        fontFamily = fontFamily,
        platformStyle = platformStyle,
        letterSpacing = letterSpacing,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontSynthesis = fontSynthesis,
        fontFeatureSettings = fontFeatureSettings,
        baselineShift = baselineShift,
        textGeometricTransform = textGeometricTransform,
        localeList = localeList,
        background = background,
        textDecoration = textDecoration,
        shadow = shadow,
        drawStyle = drawStyle,
        textAlign = textAlign,
        textDirection = textDirection,
        lineHeight = lineHeight,
        textIndent = textIndent,
        lineHeightStyle = lineHeightStyle,
        lineBreak = lineBreak,
        hyphens = hyphens,
        textMotion = textMotion
    )
}

/**
 * Builds a fixed-size style from a WelriTecTextScaleStyles entry. The defaults are regular weight,
 * centered, no explicit line height and TextDecoration.None. Because None is non-null, merging
 * this style over another clears any underline, whereas null would keep it. Fields not listed,
 * such as platformStyle, stay unspecified.
 */
@SuppressLint("ComposableNaming")
@Composable
fun payTextStyle11(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W400,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = TextDecoration.None,
    isSingleLine: Boolean = false,
): TextStyle {
    // The entry supplies the size in dp and the letter spacing in em; it is read on every call.
    val pt = WelriTecTextScaleStyles.PAYAPP_TEXT_11
    // toSp divides by the density's fontScale, so the text keeps the same physical size at any
    // font setting. For example, 14 dp at fontScale 1.3 becomes about 10.77 sp, which renders at
    // 14 dp again. Reading LocalDensity means a font-scale change gives callers a new value on
    // recomposition.
    return TextStyle(
        fontSize = with(LocalDensity.current) { pt.textSizeDp.dp.toSp() },
        letterSpacing = pt.letterSpacingEm.em,
        lineHeightStyle = singleLineHeightStyle(isSingleLine),
        fontFamily = fontFamily,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        textDecoration = textDecoration,
    )
}

/**
 * Same construction as payTextStyle11, with the PAYAPP_TEXT_12 entry.
 */
@SuppressLint("ComposableNaming")
@Composable
fun payTextStyle12(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W400,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = TextDecoration.None,
    isSingleLine: Boolean = false,
): TextStyle {
    // Only the entry differs from payTextStyle11, so a change to the construction there has to be
    // repeated here and in each sibling below.
    val pt = WelriTecTextScaleStyles.PAYAPP_TEXT_12
    // Letter spacing comes from the entry in em, replacing baseTextStyle's -0.03 em. An entry of
    // -0.02 em at 12 sp would give -0.24 sp per character.
    return TextStyle(
        fontSize = with(LocalDensity.current) { pt.textSizeDp.dp.toSp() },
        letterSpacing = pt.letterSpacingEm.em,
        lineHeightStyle = singleLineHeightStyle(isSingleLine),
        fontFamily = fontFamily,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        textDecoration = textDecoration,
    )
}

/**
 * Same construction as payTextStyle11, with the PAYAPP_TEXT_13 entry.
 */
@SuppressLint("ComposableNaming")
@Composable
fun payTextStyle13(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W400,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = TextDecoration.None,
    isSingleLine: Boolean = false,
): TextStyle {
    val pt = WelriTecTextScaleStyles.PAYAPP_TEXT_13
    // isSingleLine only changes lineHeightStyle, which Compose applies only when lineHeight is
    // specified. With the default Unspecified lineHeight, true and false render alike.
    return TextStyle(
        fontSize = with(LocalDensity.current) { pt.textSizeDp.dp.toSp() },
        letterSpacing = pt.letterSpacingEm.em,
        lineHeightStyle = singleLineHeightStyle(isSingleLine),
        fontFamily = fontFamily,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        textDecoration = textDecoration,
    )
}

/**
 * Same construction as payTextStyle11, with the PAYAPP_TEXT_14 entry.
 */
@SuppressLint("ComposableNaming")
@Composable
fun payTextStyle14(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W400,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = TextDecoration.None,
    isSingleLine: Boolean = false,
): TextStyle {
    val pt = WelriTecTextScaleStyles.PAYAPP_TEXT_14
    // fontWeight is nullable. Passing null leaves weight unset, so a merged style or the font's
    // own weight applies, while the W400 default pins regular weight.
    return TextStyle(
        fontSize = with(LocalDensity.current) { pt.textSizeDp.dp.toSp() },
        letterSpacing = pt.letterSpacingEm.em,
        lineHeightStyle = singleLineHeightStyle(isSingleLine),
        fontFamily = fontFamily,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        textDecoration = textDecoration,
    )
}

/**
 * Same construction as payTextStyle11, with the PAYAPP_TEXT_15 entry.
 */
@SuppressLint("ComposableNaming")
@Composable
fun payTextStyle15(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W400,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = TextDecoration.None,
    isSingleLine: Boolean = false,
): TextStyle {
    val pt = WelriTecTextScaleStyles.PAYAPP_TEXT_15
    // With isSingleLine = true and lineHeight = 24.sp on 15 sp text, the 9 sp of extra line space
    // is split 4.5 sp above and 4.5 sp below, and none is trimmed.
    return TextStyle(
        fontSize = with(LocalDensity.current) { pt.textSizeDp.dp.toSp() },
        letterSpacing = pt.letterSpacingEm.em,
        lineHeightStyle = singleLineHeightStyle(isSingleLine),
        fontFamily = fontFamily,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        textDecoration = textDecoration,
    )
}

/**
 * Same construction as payTextStyle11, with the PAYAPP_TEXT_16 entry.
 */
@SuppressLint("ComposableNaming")
@Composable
fun payTextStyle16(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W400,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = TextDecoration.None,
    isSingleLine: Boolean = false,
): TextStyle {
    val pt = WelriTecTextScaleStyles.PAYAPP_TEXT_16
    // lineHeight defaults to Unspecified, so line height comes from the font's metrics unless the
    // caller passes one. An sp value passed here still follows the user's font scale, unlike
    // fontSize.
    return TextStyle(
        fontSize = with(LocalDensity.current) { pt.textSizeDp.dp.toSp() },
        letterSpacing = pt.letterSpacingEm.em,
        lineHeightStyle = singleLineHeightStyle(isSingleLine),
        fontFamily = fontFamily,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        textDecoration = textDecoration,
    )
}

/**
 * Same construction as payTextStyle11, with the PAYAPP_TEXT_17 entry.
 */
@SuppressLint("ComposableNaming")
@Composable
fun payTextStyle17(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W400,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = TextDecoration.None,
    isSingleLine: Boolean = false,
): TextStyle {
    val pt = WelriTecTextScaleStyles.PAYAPP_TEXT_17
    // At fontScale 2.0, a caller passing lineHeight = 24.sp gets 48 dp lines while the size from
    // the entry stays fixed. Deriving the line height from dp with toSp, as fontSize does, keeps
    // the two in step.
    return TextStyle(
        fontSize = with(LocalDensity.current) { pt.textSizeDp.dp.toSp() },
        letterSpacing = pt.letterSpacingEm.em,
        lineHeightStyle = singleLineHeightStyle(isSingleLine),
        fontFamily = fontFamily,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        textDecoration = textDecoration,
    )
}

/**
 * Same construction as payTextStyle11, with the PAYAPP_TEXT_18 entry.
 */
@SuppressLint("ComposableNaming")
@Composable
fun payTextStyle18(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W400,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = TextDecoration.None,
    isSingleLine: Boolean = false,
): TextStyle {
    val pt = WelriTecTextScaleStyles.PAYAPP_TEXT_18
    // color has no default, so every caller must choose one. Color.Unspecified is accepted and
    // leaves the color to whatever the text component falls back to.
    return TextStyle(
        fontSize = with(LocalDensity.current) { pt.textSizeDp.dp.toSp() },
        letterSpacing = pt.letterSpacingEm.em,
        lineHeightStyle = singleLineHeightStyle(isSingleLine),
        fontFamily = fontFamily,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        textDecoration = textDecoration,
    )
}

/**
 * Same construction as payTextStyle11, with the PAYAPP_TEXT_20 entry.
 */
@SuppressLint("ComposableNaming")
@Composable
fun payTextStyle20(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W400,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = TextDecoration.None,
    isSingleLine: Boolean = false,
): TextStyle {
    val pt = WelriTecTextScaleStyles.PAYAPP_TEXT_20
    // fontFamily is set directly on the style, so the result does not depend on PayAppTheme being
    // installed above the caller.
    return TextStyle(
        fontSize = with(LocalDensity.current) { pt.textSizeDp.dp.toSp() },
        letterSpacing = pt.letterSpacingEm.em,
        lineHeightStyle = singleLineHeightStyle(isSingleLine),
        fontFamily = fontFamily,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        textDecoration = textDecoration,
    )
}

/**
 * Same construction as payTextStyle11, with the PAYAPP_TEXT_22 entry.
 */
@SuppressLint("ComposableNaming")
@Composable
fun payTextStyle22(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W400,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = TextDecoration.None,
    isSingleLine: Boolean = false,
): TextStyle {
    val pt = WelriTecTextScaleStyles.PAYAPP_TEXT_22
    // Nothing is remembered; each composition builds a fresh TextStyle, which compares equal to
    // the previous one when the inputs and density are unchanged.
    return TextStyle(
        fontSize = with(LocalDensity.current) { pt.textSizeDp.dp.toSp() },
        letterSpacing = pt.letterSpacingEm.em,
        lineHeightStyle = singleLineHeightStyle(isSingleLine),
        fontFamily = fontFamily,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        textDecoration = textDecoration,
    )
}

/**
 * Same construction as payTextStyle11, with the PAYAPP_TEXT_24 entry.
 */
@SuppressLint("ComposableNaming")
@Composable
fun payTextStyle24(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W400,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = TextDecoration.None,
    isSingleLine: Boolean = false,
): TextStyle {
    val pt = WelriTecTextScaleStyles.PAYAPP_TEXT_24
    // Larger entries are as fixed as small ones. At fontScale 1.5 the sp value is two thirds of
    // the dp number, so a 24 dp entry would become 16 sp.
    return TextStyle(
        fontSize = with(LocalDensity.current) { pt.textSizeDp.dp.toSp() },
        letterSpacing = pt.letterSpacingEm.em,
        lineHeightStyle = singleLineHeightStyle(isSingleLine),
        fontFamily = fontFamily,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        textDecoration = textDecoration,
    )
}

/**
 * Same construction as payTextStyle11, with the PAYAPP_TEXT_28 entry.
 */
@SuppressLint("ComposableNaming")
@Composable
fun payTextStyle28(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W400,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = TextDecoration.None,
    isSingleLine: Boolean = false,
): TextStyle {
    val pt = WelriTecTextScaleStyles.PAYAPP_TEXT_28
    // fontSize and letterSpacing both come from the same entry, so changing the entry changes both
    // together. Callers cannot override letter spacing through these parameters.
    return TextStyle(
        fontSize = with(LocalDensity.current) { pt.textSizeDp.dp.toSp() },
        letterSpacing = pt.letterSpacingEm.em,
        lineHeightStyle = singleLineHeightStyle(isSingleLine),
        fontFamily = fontFamily,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        textDecoration = textDecoration,
    )
}

/**
 * Same construction as payTextStyle11, with the PAYAPP_TEXT_32 entry.
 */
@SuppressLint("ComposableNaming")
@Composable
fun payTextStyle32(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W400,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = TextDecoration.None,
    isSingleLine: Boolean = false,
): TextStyle {
    val pt = WelriTecTextScaleStyles.PAYAPP_TEXT_32
    // textAlign only has a visible effect when the text is narrower than its layout width or wraps
    // onto several lines.
    return TextStyle(
        fontSize = with(LocalDensity.current) { pt.textSizeDp.dp.toSp() },
        letterSpacing = pt.letterSpacingEm.em,
        lineHeightStyle = singleLineHeightStyle(isSingleLine),
        fontFamily = fontFamily,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        textDecoration = textDecoration,
    )
}

// Line height style for single-line text; null keeps the default line height handling.
fun singleLineHeightStyle(isSingleLine: Boolean): LineHeightStyle? {
    // Center alignment splits the extra space from lineHeight evenly above and below each line.
    // Trim.None keeps that space on the first and last lines too, so a single line sits centered
    // in its full line height.
    if (isSingleLine) {
        return LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
    }
    // Returning null leaves lineHeightStyle unset, so when this style is merged into another, that
    // style's value is kept.
    return null
}

/**
 * Screen and section titles: the shared family and spacing, 20 dp unless a size is given (kept
 * in dp like the PayTextStyleNN functions, so titles do not grow with the font scale).
 */
@Composable
fun titleTextStyle(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W700,
    textAlign: TextAlign = TextAlign.Center,
    fontSize: TextUnit = with(LocalDensity.current) { WelriTecTextScaleStyles.PAYAPP_TEXT_20.textSizeDp.dp.toSp() },
): TextStyle = createTextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign)

/**
 * Body text: the shared family and spacing at 14 dp, normal weight and start-aligned unless given
 * (in dp like titleTextStyle).
 */
@Composable
fun bodyTextStyle(
    color: Color,
    fontWeight: FontWeight? = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit = with(LocalDensity.current) { WelriTecTextScaleStyles.PAYAPP_TEXT_14.textSizeDp.dp.toSp() },
): TextStyle = createTextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign)

/**
 * Section headlines: the shared family and spacing at 18 dp, bold and start-aligned unless given
 * (in dp like titleTextStyle).
 */
@Composable
fun headlineTextStyle(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W700,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit = with(LocalDensity.current) { WelriTecTextScaleStyles.PAYAPP_TEXT_18.textSizeDp.dp.toSp() },
): TextStyle = titleTextStyle(color, fontWeight, textAlign, fontSize)

/**
 * Small body text: the shared family and spacing at 12 dp, normal weight and start-aligned unless
 * given (in dp like titleTextStyle).
 */
@Composable
fun bodySmallTextStyle(
    color: Color,
    fontWeight: FontWeight? = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit = with(LocalDensity.current) { WelriTecTextScaleStyles.PAYAPP_TEXT_12.textSizeDp.dp.toSp() },
): TextStyle = createTextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign)

/**
 * Captions and badges: the shared family and spacing at 11 dp (in dp like titleTextStyle).
 */
@Composable
fun captionTextStyle(
    color: Color,
    fontWeight: FontWeight? = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit = with(LocalDensity.current) { WelriTecTextScaleStyles.PAYAPP_TEXT_11.textSizeDp.dp.toSp() },
): TextStyle = createTextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign)

/**
 * Large titles: titleTextStyle at 22 dp.
 */
@Composable
fun titleLargeTextStyle(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W700,
    textAlign: TextAlign = TextAlign.Center,
    fontSize: TextUnit = with(LocalDensity.current) { WelriTecTextScaleStyles.PAYAPP_TEXT_22.textSizeDp.dp.toSp() },
): TextStyle = titleTextStyle(color, fontWeight, textAlign, fontSize)
