package com.pririnor.welritec.payments.ruleset.common

/**
 * What the app does with a recognised QR code: open its URL or decode it in the app.
 */
enum class WelriTecPaymentsQRCodeExecutionType(val type: String) {
    OPEN_URL("OPEN_URL"),
    DECODE("DECODE"),
    UNKNOWN("");

    companion object {
        /** An unknown or missing type is UNKNOWN. */
        fun fromType(type: String?): WelriTecPaymentsQRCodeExecutionType =
            entries.firstOrNull { it != UNKNOWN && it.type == type } ?: UNKNOWN
    }
}
