/*
 * Parses an art status string: "LIVE" gives LIVE, and null, empty or any other string gives
 * UNKNOWN.
 */
package com.pririnor.payapp.feature.wallet.core.domain.entity

enum class ArtStatus(val value: String) {
    LIVE("LIVE"),
    UNKNOWN("");

    companion object {
        fun fromValue(value: String?): ArtStatus = entries.firstOrNull { it != UNKNOWN && it.value == value } ?: UNKNOWN
    }
}
