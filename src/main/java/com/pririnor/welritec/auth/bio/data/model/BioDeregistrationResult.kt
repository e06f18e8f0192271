package com.pririnor.welritec.auth.bio.data.model

/**
 * Result of removing the device's biometric key; codes are strings like the other bio results.
 */
data class BioDeregistrationResult(
    val code: String,
) {
    companion object {
        const val CODE_SUCCESS = "0"
        const val CODE_CANCELED_DEREGISTRATION = "-4"
        const val CODE_ERROR = "-99"
    }
}
