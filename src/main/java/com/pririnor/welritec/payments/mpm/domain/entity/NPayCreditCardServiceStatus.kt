package com.pririnor.welritec.payments.mpm.domain.entity

/**
 * Whether a card can pay this MPM payment; AVAILABLE_WITHOUT_INSTALLMENT pays in full only.
 */
enum class NPayCreditCardServiceStatus {
    AVAILABLE,
    AVAILABLE_WITHOUT_INSTALLMENT,
    SERVICE_MAINTENANCE,
    ALL_PAYMENT_UNSUPPORTED,
    BLOCKED,
    QRCODE_UNSUPPORTED,
    MST_UNSUPPORTED,
    TEMPORARY_UNAVAILABLE,
    DELETED,
}
