package com.pririnor.welritec.design.button.size

import com.pririnor.welritec.design.WelriTecDimens

/**
 * Box button presets in dp: font size, height and corner radius.
 */
enum class WelriTecBoxButtonSize(
    override val fontSize: Float,
    override val height: Float,
    override val radius: Float,
) : WelriTecDimens {
    EXTRA_LARGE(17f, 56f, 12f),
    LARGE_FULL(16f, 52f, 10f),
    LARGE(16f, 48f, 10f),
    MEDIUM(15f, 40f, 8f),
    SMALL(14f, 34f, 8f),
    TINY(13f, 28f, 6f),
}
