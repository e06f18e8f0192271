package com.pririnor.welritec.design.badge

import androidx.annotation.ColorRes
import com.pririnor.welritec.design.R

/**
 * Colour presets of the design system's badges: background and text colour.
 */
enum class WelriTecBadgeType(
    @ColorRes val bgColor: Int,
    @ColorRes val textColor: Int,
) {
    NORMAL_BLACK(R.color.badgeBackground, R.color.badgeText),
    ACCENT_COLOR(R.color.accent, R.color.eltetec_white),
    ERROR(R.color.design_default_color_error, R.color.design_default_color_on_error),
}
