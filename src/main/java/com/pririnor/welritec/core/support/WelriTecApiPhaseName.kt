/*
 * Maps API phase names to values. from() matches case-sensitively, so an unknown or differently
 * cased name such as "Alpha" gives REAL.
 */
package com.pririnor.welritec.core.support

enum class WelriTecApiPhaseName(val phaseName: String) {
    ALPHA("alpha"),
    BETA("beta"),
    PUBLIC_ALPHA("publicAlpha"),
    PUBLIC_BETA("publicBeta"),
    REAL("real")
    ;

    companion object {
        fun from(name: String) = values().find { name == it.phaseName } ?: REAL
    }
}
