package com.pririnor.welritec.design.badge.size

import com.pririnor.welritec.design.WelriTecDimens

/**
 * Box (slightly rounded) badge presets in dp: font size, height and corner radius.
 */
enum class WelriTecBoxBadgeSize(
    override val fontSize: Float,
    override val height: Float,
    override val radius: Float,
) : WelriTecDimens {
    LARGE(13f, 26f, 4f),
    MEDIUM(12f, 22f, 4f),
    SMALL(11f, 18f, 3f),
}
