package com.pririnor.welritec.payments.transport.domain.entity

enum class EzlSdkInitializationStatus(val responseCode: Int) {
    /**
     * Int.MIN_VALUE keeps UNKNOWN from colliding with SUCCESS 0 or FAIL -1.
     */
    UNKNOWN(Int.MIN_VALUE),
    SUCCESS(0),
    FAIL(-1);

    internal companion object {
        /** A code the SDK sends that is neither 0 nor -1 stays UNKNOWN. */
        fun fromCode(code: Int) = values().firstOrNull { it.responseCode == code } ?: UNKNOWN
    }
}
