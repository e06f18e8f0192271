/*
 * Supplies a NativeTextStyle that carries only label text, with every style getter returning a
 * default. The bold flags stay false and all colors and label spans stay null, because nothing in
 * the class assigns them, and the Context overloads return null as well. Since text is the only
 * constructor property, data-class equality, hashCode and copy depend on text alone, and withText
 * builds a fresh instance with the same defaults.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import com.naver.gfpsdk.NativeTextStyle
import com.naver.gfpsdk.internal.services.adcall.NativeAsset

internal data class DefaultLabelOption(private val text: String) : NativeTextStyle {
    /**
     * These private fields are never set inside the class, so callers always see their initial
     * values.
     */
    private var bold = false
    private var boldInDarkTheme = false
    private var textColor: Int? = null
    private var textColorInDarkTheme: Int? = null
    private var bgColor: Int? = null
    private var bgColorInDarkTheme: Int? = null
    private var highlightedBgColor: Int? = null
    private var highlightedBgColorInDarkTheme: Int? = null
    private var borderColor: Int? = null
    private var borderColorInDarkTheme: Int? = null
    private var labelSpans: List<NativeAsset.LabelSpan>? = null
    private var labelSpansInDarkTheme: List<NativeAsset.LabelSpan>? = null

    fun textValue(): String {
        return getText()
    }

    /**
     * Each Context overload returns null whatever theme the context carries.
     */
    override fun isBold(context: Context): Boolean? {
        return null
    }

    override fun isBold(): Boolean {
        return bold
    }

    override fun isBoldInDarkTheme(): Boolean {
        return boldInDarkTheme
    }

    override fun getTextColor(context: Context): Int? {
        return null
    }

    override fun getTextColor(): Int? {
        return textColor
    }

    override fun getTextColorInDarkTheme(): Int? {
        return textColorInDarkTheme
    }

    override fun getBgColor(context: Context): Int? {
        return null
    }

    override fun getBgColor(): Int? {
        return bgColor
    }

    override fun getBgColorInDarkTheme(): Int? {
        return bgColorInDarkTheme
    }

    override fun getHighlightedBgColor(context: Context): Int? {
        return null
    }

    override fun getHighlightedBgColor(): Int? {
        return highlightedBgColor
    }

    override fun getHighlightedBgColorInDarkTheme(): Int? {
        return highlightedBgColorInDarkTheme
    }

    override fun getBorderColor(context: Context): Int? {
        return null
    }

    override fun getBorderColor(): Int? {
        return borderColor
    }

    override fun getBorderColorInDarkTheme(): Int? {
        return borderColorInDarkTheme
    }

    override fun getLabelSpans(context: Context): List<NativeAsset.LabelSpan>? {
        return null
    }

    override fun getLabelSpans(): List<NativeAsset.LabelSpan>? {
        return labelSpans
    }

    override fun getLabelSpansInDarkTheme(): List<NativeAsset.LabelSpan>? {
        return labelSpansInDarkTheme
    }

    override fun getText(): String {
        return text
    }

    fun withText(text: String): DefaultLabelOption {
        // Nothing is carried over from this instance; since the style fields are fixed at their
        // defaults, the result differs from this one only in text.
        return DefaultLabelOption(text)
    }
}
