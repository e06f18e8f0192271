package com.pririnor.payapp.common.vaccineinfo

/**
 * Result of the last malicious-app scan as the app stores it; NONE before any scan.
 */
enum class VaccineStatus(val code: String) {
    NONE("none"),
    SAFETY("safety"),
    WARNING("warning"),
}
