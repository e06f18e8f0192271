/*
 * Adapts a label style's default and dark variants to the native text style interface. Each
 * property has three getters: the default value, the dark value falling back to the default when
 * the dark variant lacks it, and a context-taking getter that picks one of these by whether the
 * resolved theme is dark.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import com.naver.gfpsdk.NativeTextStyle as NativeAdOption
import com.naver.gfpsdk.ThemeSetting
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.isDark

/**
 * LabelStyle로 내려온 라벨의 스타일을 Theme 으로 구분
 */
internal data class StyledLabelOption(private val text: String, private val theme: ThemeSetting, private val style: NativeAsset.LabelStyle) :
    NativeAdOption {
    override fun getText(): String = text

    /**
     * Missing default variant or flag means not bold.
     */
    override fun isBold(): Boolean = style.default?.isBold ?: false
    /**
     * With default bold and no dark flag, dark theme text is bold too.
     */
    override fun isBoldInDarkTheme(): Boolean = style.dark?.isBold ?: isBold()
    override fun isBold(context: Context): Boolean? = if (theme.resolvedTheme.isDark(context)) isBoldInDarkTheme() else isBold()

    override fun getTextColor(): Int? = style.default?.textColor
    /**
     * Stays null when neither variant sets a text color.
     */
    override fun getTextColorInDarkTheme(): Int? = style.dark?.textColor ?: textColor
    override fun getTextColor(context: Context): Int? = if (theme.resolvedTheme.isDark(context)) textColorInDarkTheme else textColor

    override fun getHighlightedBgColor(): Int? = style.default?.bgColor
    override fun getHighlightedBgColorInDarkTheme(): Int? = style.dark?.bgColor ?: highlightedBgColor
    override fun getHighlightedBgColor(context: Context): Int? = if (theme.resolvedTheme.isDark(context)) highlightedBgColorInDarkTheme else highlightedBgColor

    /**
     * Reads defaultBgColor, while the highlighted background above reads the separate bgColor
     * field.
     */
    override fun getBgColor(): Int? = style.default?.defaultBgColor

    override fun getBgColorInDarkTheme(): Int? = style.dark?.defaultBgColor ?: bgColor
    override fun getBgColor(context: Context): Int? = if (theme.resolvedTheme.isDark(context)) bgColorInDarkTheme else bgColor

    override fun getBorderColor(): Int? = style.default?.borderColor
    override fun getBorderColorInDarkTheme(): Int? = style.dark?.borderColor ?: borderColor
    override fun getBorderColor(context: Context): Int? = if (theme.resolvedTheme.isDark(context)) borderColorInDarkTheme else borderColor

    override fun getLabelSpans(): List<NativeAsset.LabelSpan>? = style.default?.labelSpans
    /**
     * A dark list replaces the default whole, even when empty; only a null dark list falls back.
     */
    override fun getLabelSpansInDarkTheme(): List<NativeAsset.LabelSpan>? = style.dark?.labelSpans ?: labelSpans
    override fun getLabelSpans(context: Context): List<NativeAsset.LabelSpan>? = if (theme.resolvedTheme.isDark(context)) labelSpansInDarkTheme else labelSpans
}
