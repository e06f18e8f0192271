package com.pririnor.welritec.design.button.size

/**
 * Text button presets: the font size in dp, following the box button of the same name.
 */
enum class WelriTecTextButtonSize(val fontSize: Float) {
    EXTRA_LARGE(WelriTecBoxButtonSize.EXTRA_LARGE.fontSize),
    LARGE_FULL(WelriTecBoxButtonSize.LARGE_FULL.fontSize),
    LARGE(WelriTecBoxButtonSize.LARGE.fontSize),
    MEDIUM(WelriTecBoxButtonSize.MEDIUM.fontSize),
    SMALL(WelriTecBoxButtonSize.SMALL.fontSize),
    TINY(WelriTecBoxButtonSize.TINY.fontSize),
}
