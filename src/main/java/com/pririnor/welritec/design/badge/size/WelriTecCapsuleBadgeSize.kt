package com.pririnor.welritec.design.badge.size

import com.pririnor.welritec.design.WelriTecDimens

/**
 * Capsule (fully rounded) badge presets in dp: font size, height and corner radius.
 */
enum class WelriTecCapsuleBadgeSize(
    override val fontSize: Float,
    override val height: Float,
    override val radius: Float,
) : WelriTecDimens {
    LARGE(13f, 26f, 13f),
    MEDIUM(12f, 22f, 11f),
    SMALL(11f, 18f, 9f),
}
