/*
 * Each constant bundles the colours, font weight and loading animation of one button look, so a
 * caller picks a whole appearance with one value.
 */
package com.pririnor.welritec.design.button

import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import com.pririnor.welritec.design.WelriTecFontWeight

/**
 * Colour set of a design system button; a colour of 0 means none (no border).
 */
enum class WelriTecButtonStyle(
    @ColorRes val backgroundColor: Int,
    @ColorRes val textColor: Int,
    @ColorRes val borderColor: Int,
    val fontWeight: WelriTecFontWeight,
    @RawRes val loadingLottieResId: Int,
) {
    /**
     * In every entry the loading animation follows the text colour: white text takes the WHITE
     * loader, green text GREEN and black text BLACK, so the spinner shown in place of the text
     * keeps the text's colour.
     */
    PRIMARY_NEW_GREEN(android.R.color.holo_green_dark, android.R.color.white, 0, WelriTecFontWeight.BOLD, WelriTecButtonLoadingColor.WHITE.loadingLottieResId),
    PRIMARY_BLACK(android.R.color.black, android.R.color.white, 0, WelriTecFontWeight.BOLD, WelriTecButtonLoadingColor.WHITE.loadingLottieResId),
    PRIMARY_RED(android.R.color.holo_red_dark, android.R.color.white, 0, WelriTecFontWeight.BOLD, WelriTecButtonLoadingColor.WHITE.loadingLottieResId),
    /**
     * Only SECONDARY and TERTIARY set a border colour; both sit on a white background, where the
     * border gives the outline.
     */
    SECONDARY(android.R.color.white, android.R.color.holo_green_dark, android.R.color.holo_green_dark, WelriTecFontWeight.BOLD, WelriTecButtonLoadingColor.GREEN.loadingLottieResId),
    /**
     * TERTIARY and the two BASIC styles use semi-bold text; the others use bold.
     */
    TERTIARY(android.R.color.white, android.R.color.black, android.R.color.darker_gray, WelriTecFontWeight.SEMI_BOLD, WelriTecButtonLoadingColor.BLACK.loadingLottieResId),
    BASIC_GRAY(android.R.color.darker_gray, android.R.color.black, 0, WelriTecFontWeight.SEMI_BOLD, WelriTecButtonLoadingColor.BLACK.loadingLottieResId),
    BASIC_NEW_GREEN(android.R.color.white, android.R.color.holo_green_dark, 0, WelriTecFontWeight.SEMI_BOLD, WelriTecButtonLoadingColor.GREEN.loadingLottieResId),
    /**
     * DISABLED keeps the primary styles' white bold text on a gray background.
     */
    DISABLED(android.R.color.darker_gray, android.R.color.white, 0, WelriTecFontWeight.BOLD, WelriTecButtonLoadingColor.WHITE.loadingLottieResId),
}
