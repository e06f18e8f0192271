package com.pririnor.payapp.feature.pay.ui.history.header

/**
 * The payment-history list filter chosen in the header.
 */
enum class PaymentHistoryFilterType {
    ALL,
    MERCHANT,
    SHOPPING,
    QR_PAYMENT,
    BOOKING,
}
