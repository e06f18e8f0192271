package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import com.naver.gfpsdk.NativeTextStyle as NativeAdOption
import com.naver.gfpsdk.ThemeSetting
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.isDark

/**
 * LabelStyle로 내려온 라벨의 스타일을 Theme 으로 구분
 */
internal data class StyledLabelOption(override val text: String, private val theme: ThemeSetting, private val style: NativeAsset.LabelStyle) :
    NativeAdOption {
    /**
     * Without default properties, the label is not bold.
     */
    override val isBold: Boolean = style.defaultPropertiesValue?.isBoldValue ?: false
    /**
     * Each dark-theme value falls back to the default-theme value when the dark field, or the
     * whole dark properties, is absent.
     */
    override val isBoldInDarkTheme: Boolean = style.darkPropertiesValue?.isBoldValue ?: isBold
    /**
     * The theme is checked against the given context on every call, not cached.
     */
    override fun isBold(context: Context): Boolean = if (theme.resolvedTheme.isDark(context)) isBoldInDarkTheme else isBold

    override val textColor: Int? = style.defaultPropertiesValue?.textColorValue
    override val textColorInDarkTheme: Int? = style.darkPropertiesValue?.textColorValue ?: textColor
    override fun getTextColor(context: Context): Int? = if (theme.resolvedTheme.isDark(context)) textColorInDarkTheme else textColor

    override val highlightedBgColor: Int? = style.defaultPropertiesValue?.bgColorValue
    override val highlightedBgColorInDarkTheme: Int? = style.darkPropertiesValue?.bgColorValue ?: highlightedBgColor
    override fun getHighlightedBgColor(context: Context): Int? = if (theme.resolvedTheme.isDark(context)) highlightedBgColorInDarkTheme else highlightedBgColor

    /**
     * bgColor reads defaultBgColorValue; bgColorValue feeds highlightedBgColor instead.
     */
    override val bgColor: Int? = style.defaultPropertiesValue?.defaultBgColorValue

    override val bgColorInDarkTheme: Int? = style.darkPropertiesValue?.defaultBgColorValue ?: bgColor
    override fun getBgColor(context: Context): Int? = if (theme.resolvedTheme.isDark(context)) bgColorInDarkTheme else bgColor

    override val borderColor: Int? = style.defaultPropertiesValue?.borderColorValue
    override val borderColorInDarkTheme: Int? = style.darkPropertiesValue?.borderColorValue ?: borderColor
    override fun getBorderColor(context: Context): Int? = if (theme.resolvedTheme.isDark(context)) borderColorInDarkTheme else borderColor

    override val labelSpans: List<NativeAsset.LabelSpan>? = style.defaultPropertiesValue?.labelSpansValue
    /**
     * Dark spans replace the default list as a whole; the two lists are never merged.
     */
    override val labelSpansInDarkTheme: List<NativeAsset.LabelSpan>? = style.darkPropertiesValue?.labelSpansValue ?: labelSpans
    override fun getLabelSpans(context: Context): List<NativeAsset.LabelSpan>? = if (theme.resolvedTheme.isDark(context)) labelSpansInDarkTheme else labelSpans
}
