package com.pririnor.payapp.feature.pay.core.domain.entity

/**
 * Whether a registered card can pay offline, and if not, why.
 */
enum class NPayCreditCardServiceStatus {
    AVAILABLE,
    AVAILABLE_WITHOUT_INSTALLMENT,
    ALL_PAYMENT_UNSUPPORTED,
    MST_UNSUPPORTED,
    QRCODE_UNSUPPORTED,
    BLOCKED,
    DELETED,
    SERVICE_MAINTENANCE,
    TEMPORARY_UNAVAILABLE,
}
