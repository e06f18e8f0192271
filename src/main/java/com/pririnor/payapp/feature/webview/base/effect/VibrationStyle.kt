package com.pririnor.payapp.feature.webview.base.effect

/**
 * Strength of a vibration a page asks for (VibrationRequest.style).
 */
enum class VibrationStyle {
    LIGHT,
    MEDIUM,
    HEAVY,
    ;

    companion object {
        /**
         * Case-insensitive; throws IllegalArgumentException for an unknown style.
         */
        fun from(style: String): VibrationStyle = valueOf(style.uppercase())
    }
}
