package com.pririnor.welritec.design.button.size

import com.pririnor.welritec.design.WelriTecDimens

/**
 * Capsule button presets in dp; the radius is half the height and the text keeps a horizontal
 * padding.
 */
enum class WelriTecCapsuleButtonSize(
    override val fontSize: Float,
    override val height: Float,
    override val radius: Float,
    val horizontalPadding: Int,
) : WelriTecDimens {
    MEDIUM(15f, 40f, 20f, 16),
    SMALL(14f, 34f, 17f, 14),
    TINY(13f, 28f, 14f, 12),
}
