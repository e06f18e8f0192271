package com.pririnor.welritec.payments.core.domain.entity

/**
 * Whether a registered card can pay offline, and if not, why.
 */
enum class WelriTecNPayCreditCardServiceStatus {
    AVAILABLE,
    SERVICE_MAINTENANCE,
    ALL_PAYMENT_UNSUPPORTED,
    BLOCKED,
    QRCODE_UNSUPPORTED,
    MST_UNSUPPORTED,
    TEMPORARY_UNAVAILABLE,
    DELETED,
}
