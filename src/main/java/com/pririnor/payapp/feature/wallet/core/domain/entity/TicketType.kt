/*
 * Parses a ticket kind string: "TICKET" and "ART" must match exactly, and null, empty or any other
 * string gives UNKNOWN.
 */
package com.pririnor.payapp.feature.wallet.core.domain.entity

enum class TicketType(val value: String) {
    TICKET("TICKET"),
    ART("ART"),
    UNKNOWN("");

    companion object {
        fun fromValue(value: String?): TicketType = entries.firstOrNull { it != UNKNOWN && it.value == value } ?: UNKNOWN
    }
}
