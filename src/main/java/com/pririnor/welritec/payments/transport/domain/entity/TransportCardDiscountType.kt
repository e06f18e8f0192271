package com.pririnor.welritec.payments.transport.domain.entity

/**
 * ezlCode skips "1" and uses "-1" for UNKNOWN. nPayCode repeats the constant name.
 */
internal enum class TransportCardDiscountType(val ezlCode: String, val nPayCode: String) {
    ADULT("0", "ADULT"),
    TEENAGER("2", "TEENAGER"),
    CHILD("3", "CHILD"),
    UNKNOWN("-1", "UNKNOWN");

    internal companion object {
        fun fromEzlCode(code: String) = entries.firstOrNull { it.ezlCode == code } ?: UNKNOWN

        fun fromNPayCode(code: String) = entries.firstOrNull { it.nPayCode == code } ?: UNKNOWN
    }
}
