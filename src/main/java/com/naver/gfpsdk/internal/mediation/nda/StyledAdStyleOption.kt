/*
 * Resolves an ad background color from the style's hex color strings, taking the dark variant's
 * color when the resolved theme is dark and falling back to the default one otherwise.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import app.device.ColorParser
import com.naver.gfpsdk.BackgroundColorProvider
import com.naver.gfpsdk.ThemeSetting
import com.naver.gfpsdk.internal.services.adcall.Style
import com.naver.gfpsdk.isDark

/**
 * AdStyle로 내려온 배경색을 Theme 으로 구분
 */
internal class StyledAdStyleOption(private val theme: ThemeSetting?, private val style: Style?) : BackgroundColorProvider {
    /**
     * Any parse failure inside runCatching yields null instead of throwing; a null theme never
     * counts as dark, so only the default color is used.
     */
    override fun getBackgroundColor(context: Context): Int? = runCatching {
        var bgColor: Int? = style?.default?.bgColor?.let { with(ColorParser) { it.parseHexColor() } }

        if (theme?.resolvedTheme?.isDark(context) == true) {
            // The dark color overrides only when present, e.g. no dark bgColor with a default set
            // returns the default.
            style?.dark?.bgColor?.let { bgColor = with(ColorParser) { it.parseHexColor() } }
        }
        bgColor
    }.getOrNull()
}
