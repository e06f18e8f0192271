package com.pririnor.welritec.design

/**
 * Weights use the standard numeric scale: 400 is normal, 700 bold.
 */
enum class WelriTecFontWeight(
    val weight: Int
) {
    REGULAR(400),
    MEDIUM(500),
    SEMI_BOLD(600),
    BOLD(700),
    EXTRA_BOLD(800),
    ;

    companion object {
        /** The weight of that number, REGULAR for any other. */
        fun fromWeight(weight: Int): WelriTecFontWeight = entries.firstOrNull { it.weight == weight } ?: REGULAR
    }
}
