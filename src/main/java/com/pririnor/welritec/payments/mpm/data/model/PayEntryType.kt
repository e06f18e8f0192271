package com.pririnor.welritec.payments.mpm.data.model

/**
 * How the user reached the MPM payment: LINK for a payment link, QR for a scanned code.
 */
enum class PayEntryType(val code: String) {
    LINK("LINK"),
    QR("QR"),
    UNKNOWN("");

    companion object {
        fun from(code: String?): PayEntryType = entries.firstOrNull { it != UNKNOWN && it.code == code } ?: UNKNOWN
    }
}
