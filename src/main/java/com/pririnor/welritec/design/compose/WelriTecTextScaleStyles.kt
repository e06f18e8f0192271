package com.pririnor.welritec.design.compose

/**
 * Text sizes of the design system: the size in dp (callers turn it into sp through the density, so
 * the text does not follow the font scale) and the letter spacing in em of the base text style.
 */
enum class WelriTecTextScaleStyles(val textSizeDp: Float, val letterSpacingEm: Float = -0.03f) {
    PAYAPP_TEXT_11(11f),
    PAYAPP_TEXT_12(12f),
    PAYAPP_TEXT_13(13f),
    PAYAPP_TEXT_14(14f),
    PAYAPP_TEXT_15(15f),
    PAYAPP_TEXT_16(16f),
    PAYAPP_TEXT_17(17f),
    PAYAPP_TEXT_18(18f),
    PAYAPP_TEXT_20(20f),
    PAYAPP_TEXT_22(22f),
    PAYAPP_TEXT_24(24f),
    PAYAPP_TEXT_28(28f),
    PAYAPP_TEXT_32(32f),
}
